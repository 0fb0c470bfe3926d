/*
 * Feeds Compose previews two facility rating entry states built from shared test data. Both states
 * use shift "123", select rating level 5, and tick its first and fourth tags. They differ only in
 * that the first is marked skipped while the second keeps the State default for isSkipped.
 */
package com.syverix.provider.ratings.ui.facility.entry.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.provider.ratings.domain.model.testdata.entity
import com.syverix.provider.ratings.ui.facility.entry.FacilityRatingEntryContract

@ExcludeFromJacocoGeneratedReport
class FacilityRatingEntryStatePreviewProvider : PreviewParameterProvider<FacilityRatingEntryContract.State> {
    /**
     * tags[0] and tags[3] require ratingLevel5 to have at least four tags, or building the preview
     * throws IndexOutOfBoundsException. Because the indices differ, each selected set holds two
     * entries.
     */
    override val values: Sequence<FacilityRatingEntryContract.State> =
        sequenceOf(
            FacilityRatingEntryContract.State(
                shiftId = "123",
                isSkipped = true,
                ratings = entity().levels,
                authorName = entity().authorName,
                selectedRating = ratingLevel5,
                selectedRatingTags = setOf(
                    ratingLevel5.tags[0],
                    ratingLevel5.tags[3]
                ),
            ),
            FacilityRatingEntryContract.State(
                shiftId = "123",
                ratings = entity().levels,
                authorName = entity().authorName,
                selectedRating = ratingLevel5,
                selectedRatingTags = setOf(
                    ratingLevel5.tags[0],
                    ratingLevel5.tags[3]
                ),
            )
        )
}
