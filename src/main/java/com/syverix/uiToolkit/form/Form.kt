package com.syverix.uiToolkit.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue

/**
 * Holds the validators of one form and which of its fields the user has changed.
 *
 * Validators are registered during composition under a field key and a rule name; registering the
 * same name again replaces the rule, so each recomposition brings the rules up to date with the
 * current values. A field's error is shown only once the field was changed (or validated
 * explicitly), while [isValid] always judges every registered rule, so an untouched, empty form is
 * invalid without showing errors.
 */
class FormScope internal constructor() {

    /**
     * error may be null: a failing rule then marks the field as in error but shows no message.
     */
    private class Validator(val error: String?, val validate: () -> Boolean)

    // Not snapshot state: rules are re-registered on every composition and read in the same pass.
    private val validators = LinkedHashMap<Any, LinkedHashMap<String, Validator>>()
    /**
     * Values are compared with equals, so a field set back to its initial value no longer counts
     * as differing.
     */
    private val initialValues = HashMap<Any, Any?>()
    private val currentValues = HashMap<Any, Any?>()

    // Snapshot state, so marking a field as changed recomposes the readers of its error.
    private val changedFields = mutableStateMapOf<Any, Boolean>()
    /**
     * Once the keys have changed, the form stays dirty; nothing shown sets this back.
     */
    private var keysChanged by mutableStateOf(false)

    /** True once a registered value differs from the value first registered for its field. */
    val isDirty: Boolean
        get() = keysChanged || changedFields.isNotEmpty() ||
            currentValues.any { (field, value) -> initialValues[field] != value }

    // Read by isValid(), which callers may call before the fields below them register their rules
    // in the same pass; a changed rule result (or dropped rules) bumps it, so they are asked again.
    private var validity by mutableIntStateOf(0)
    /**
     * The last result for each field and rule name, so validity changes only when a result flips.
     */
    private val lastResults = HashMap<Pair<Any, String>, Boolean>()

    // Bumped when the keys change and read by every registration, so that each field still composed
    // registers its rules again after onKeysChanged dropped them, even where Compose skips its scope.
    private var generation by mutableIntStateOf(0)

    fun registerValidator(name: String, field: Any, error: String?, validate: () -> Boolean) {
        // Reading generation is the point; its value is not used.
        generation.let { }
        validators.getOrPut(field) { LinkedHashMap() }[name] = Validator(error, validate)
        // Each rule runs once as it registers. A first registration always bumps validity, because
        // put then returns null.
        val result = validate()
        if (lastResults.put(field to name, result) != result) validity++
    }

    /** Remembers the value a field holds; the first value seen is the field's initial value. */
    fun registerValue(field: Any, value: Any?) {
        // A null initial value is kept too, since containsKey, not a null check, decides first
        // sight.
        if (!initialValues.containsKey(field)) initialValues[field] = value
        currentValues[field] = value
    }

    /** Marks a field as changed by the user, so its errors are shown from now on. */
    fun onFieldChanged(field: Any) {
        // Only ever set to true; clearError removes the entry instead.
        changedFields[field] = true
    }

    /** True when every registered rule of every field passes. */
    fun isValid(): Boolean = validity.let { validators.keys.all { isValid(it) } }

    /** True when every rule registered for [field] passes. */
    fun isValid(field: Any): Boolean = validators[field]?.values?.all { it.validate() } ?: true

    /** The field failed a rule and the user has changed it (or it was validated explicitly). */
    fun hasError(field: Any): Boolean = isShown(field) && !isValid(field)

    /** The message of the first failing rule of [field], or null while no error is shown. */
    fun getError(field: Any): String? =
        if (isShown(field)) validators[field]?.values?.firstOrNull { !it.validate() }?.error else null

    /** Hides the errors of [field] again until the user changes it. */
    fun clearError(field: Any) {
        // Errors stay shown while the value differs from its initial one, because isShown checks
        // that as well.
        changedFields.remove(field)
    }

    /** Shows the errors of [field] (or of every field) whether or not it was changed. */
    fun validate(field: Any? = null) {
        // Without a field, only fields that have registered rules are marked.
        if (field != null) onFieldChanged(field) else validators.keys.forEach { onFieldChanged(it) }
    }

    /**
     * A field whose value differs from its first registered value shows errors even if
     * onFieldChanged was never called.
     */
    private fun isShown(field: Any): Boolean =
        changedFields[field] == true || (initialValues.containsKey(field) &&
            initialValues[field] != currentValues[field])

    internal fun onKeysChanged(initial: Boolean) {
        // The rules of the previous keys no longer apply; the content registers the current ones.
        validators.clear()
        lastResults.clear()
        // The first call, from the form's first composition, neither marks the form dirty nor
        // triggers recomposition.
        if (!initial) {
            keysChanged = true
            validity++
            generation++
        }
    }
}

/**
 * A form whose [content] registers validators on [FormScope] and reads their results. When any of
 * [keys] changes, the registered rules are dropped before the content registers the current ones,
 * so fields that are no longer composed (a previous wizard step) stop counting.
 */
@Composable
fun Form(vararg keys: Any?, content: @Composable FormScope.() -> Unit) {
    // Kept across recompositions; a new FormScope is made only when Form leaves the composition.
    val scope = remember { FormScope() }
    // A plain array, not state, so flipping it causes no recomposition.
    val first = remember { booleanArrayOf(true) }
    // Runs on first composition and again whenever any key changes by equals. With no keys it runs
    // once.
    remember(*keys) {
        scope.onKeysChanged(first[0])
        first[0] = false
        keys
    }
    // Content composes after the reset, so its registrations go into the cleared maps.
    scope.content()
}
