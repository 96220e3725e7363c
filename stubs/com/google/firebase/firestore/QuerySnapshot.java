// Stand-in for Cloud Firestore (not served here): the documents a query found, mapped onto classes by reflection.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Query result. toObjects builds each object with the class's no-arg constructor and sets its
 * fields (of the class and its superclasses, including private and final ones) from the JSON
 * keys of the same name; missing keys leave the field as constructed. Numbers, strings and
 * booleans are converted to the field type, JSON objects become the field's class, JSON arrays
 * become an ArrayList of the field's element type.
 */
public final class QuerySnapshot {
  private final List<JSONObject> documents;

  QuerySnapshot(List<JSONObject> documents) {
    this.documents = documents;
  }

  /** One object per document, in query order; throws RuntimeException when a document does not fit. */
  @NonNull
  public <T> List<T> toObjects(@NonNull Class<T> type) {
    List<T> result = new ArrayList<>();
    for (JSONObject document : documents) {
      try {
        result.add(toObject(document, type));
      } catch (ReflectiveOperationException | JSONException | RuntimeException e) {
        throw new RuntimeException("Could not map document to " + type.getName() + ": " + document, e);
      }
    }
    return result;
  }

  private static <T> T toObject(JSONObject json, Class<T> type)
      throws ReflectiveOperationException, JSONException {
    Constructor<T> constructor = type.getDeclaredConstructor();
    constructor.setAccessible(true);
    T object = constructor.newInstance();
    for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
            || !json.has(field.getName())) {
          continue;
        }
        Object value = convert(json.get(field.getName()), field.getType(), field.getGenericType());
        if (value == null && field.getType().isPrimitive()) {
          continue;
        }
        // Sets private fields directly; Firestore's mapper uses only public fields and setters.
        field.setAccessible(true);
        field.set(object, value);
      }
    }
    return object;
  }

  private static Object convert(Object value, Class<?> type, Type genericType)
      throws ReflectiveOperationException, JSONException {
    if (value == null || value == JSONObject.NULL) {
      return null;
    }
    if (type.isInstance(value)) {
      return value;
    }
    // Any value becomes text; Firestore throws unless it is a string.
    if (type == String.class) {
      return value.toString();
    }
    if (type == Boolean.class || type == boolean.class) {
      // Text other than "true" gives false, so 1 becomes false; Firestore throws.
      return Boolean.valueOf(value.toString());
    }
    if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
      Number n = value instanceof Number ? (Number) value : new BigDecimal(value.toString());
      if (type == Integer.class || type == int.class) {
        // Wraps: 3000000000 becomes -1294967296; Firestore throws when out of range.
        return n.intValue();
      } else if (type == Long.class || type == long.class) {
        return n.longValue();
      } else if (type == Double.class || type == double.class) {
        return n.doubleValue();
      } else if (type == Float.class || type == float.class) {
        return n.floatValue();
      } else if (type == Short.class || type == short.class) {
        return n.shortValue();
      } else if (type == Byte.class || type == byte.class) {
        return n.byteValue();
      }
    }
    if (value instanceof JSONArray && type.isAssignableFrom(ArrayList.class)) {
      Type elementType = Object.class;
      if (genericType instanceof ParameterizedType) {
        elementType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
        if (elementType instanceof WildcardType) {
          elementType = ((WildcardType) elementType).getUpperBounds()[0];
        }
      }
      Class<?> elementClass = elementType instanceof Class ? (Class<?>) elementType
          : elementType instanceof ParameterizedType
              ? (Class<?>) ((ParameterizedType) elementType).getRawType() : Object.class;
      JSONArray array = (JSONArray) value;
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        list.add(convert(array.get(i), elementClass, elementType));
      }
      return list;
    }
    if (value instanceof JSONObject) {
      return toObject((JSONObject) value, type);
    }
    throw new IllegalArgumentException("cannot put " + value + " into " + type.getName());
  }
}
