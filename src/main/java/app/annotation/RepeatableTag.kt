/*
 * Declares a repeatable, source-only marker annotation for classes and properties.
 */
package app.annotation

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class RepeatableTag
