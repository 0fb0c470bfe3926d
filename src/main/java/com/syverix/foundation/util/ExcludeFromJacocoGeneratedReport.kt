package com.syverix.foundation.util

/**
 * Marks code (previews, sample data, trivial lambdas) that the coverage report leaves out.
 * It is also put on lambda expressions and on whole files, and Kotlin allows annotations on
 * expressions only with SOURCE retention.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.EXPRESSION,
    AnnotationTarget.FILE,
    AnnotationTarget.TYPE,
)
/**
 * JaCoCo's filter matches annotation names containing "Generated", so the name must keep that
 * word.
 */
annotation class ExcludeFromJacocoGeneratedReport
