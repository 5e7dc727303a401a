package app.annotation

/** Marker annotation on utility classes (app.util.ObjectUtils). */
@Target(AnnotationTarget.CLASS)
annotation class TypeMarker
