package app.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marker annotation on app.util classes (ObjectUtils). */
@Target(ElementType.TYPE)
public @interface ClassMarker {
}
