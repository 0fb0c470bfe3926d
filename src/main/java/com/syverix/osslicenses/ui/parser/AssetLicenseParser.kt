package com.syverix.osslicenses.ui.parser

import android.content.res.AssetManager
import com.syverix.osslicenses.core.model.LicenseArtifact
import com.syverix.osslicenses.core.parser.LicenseParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Utility that reads and parses a JSON asset file ("artifacts.json") into a list of [LicenseArtifact] instances.
 *
 * This class uses a [LicenseParser] for deserialization and handles file I/O
 * on a background thread via Kotlin Coroutines.
 *
 * Example usage:
 * ```
 * val parser = AssetLicenseParser(assetManager, licenseParser)
 * val artifacts = parser.readFromAssets()
 * ```
 *
 * @param assetManager The Android [AssetManager] used to open asset files.
 * @param licenseParser Parser for converting raw JSON data into [LicenseArtifact] objects.
 */

class AssetLicenseParser(
    private val assetManager: AssetManager,
    private val licenseParser: LicenseParser
) {

    /**
     * Reads and parses the "artifacts.json" file from application assets.
     *
     * This operation performs file I/O on [Dispatchers.IO] to avoid blocking the main thread,
     * and returns a list of parsed [LicenseArtifact] items.
     *
     * @return A list of [LicenseArtifact] objects parsed from the file.
     */
    suspend fun readFromAssets(): List<LicenseArtifact> = withContext(Dispatchers.IO) {
        // The file name is fixed. If the asset is absent, open throws IOException, and it reaches
        // the caller of readFromAssets, as do decoding failures.
        assetManager.open("artifacts.json").let {
            // Decoding runs inside the same Dispatchers.IO block, so parsing also stays off the
            // caller's thread.
            licenseParser.decodeArtifacts(it)
        }
    }

}
