// Stand-in for Cloud Firestore (not served here): runs the query for real over the collection's JSON file on the device.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An immutable query over one collection file. Whatever order the calls came in, get() first sorts
 * by the orderBy fields (in call order; documents lacking an orderBy field are left out), then keeps
 * the first limit documents. Value order: null, booleans, numbers (numerically), strings, others.
 */
public class Query {
  /** Sort direction for orderBy. */
  public enum Direction {
    ASCENDING,
    DESCENDING
  }

  private final File file;
  private final List<String> orderFields;
  private final List<Direction> orderDirections;
  private final long limit;

  Query(File file) {
    this(file, new ArrayList<>(), new ArrayList<>(), -1);
  }

  private Query(File file, List<String> orderFields, List<Direction> orderDirections, long limit) {
    this.file = file;
    this.orderFields = orderFields;
    this.orderDirections = orderDirections;
    this.limit = limit;
  }

  /** At most limit documents (limit must be positive). */
  @NonNull
  public Query limit(long limit) {
    if (limit <= 0) {
      throw new IllegalArgumentException("limit must be positive: " + limit);
    }
    return new Query(file, orderFields, orderDirections, limit);
  }

  /** Adds a sort key after any earlier ones. */
  @NonNull
  public Query orderBy(@NonNull String field, @NonNull Direction direction) {
    List<String> fields = new ArrayList<>(orderFields);
    List<Direction> directions = new ArrayList<>(orderDirections);
    fields.add(field);
    directions.add(direction);
    return new Query(file, fields, directions, limit);
  }

  /**
   * Reads the file now and returns a completed task: an empty result when the file is missing, a
   * failed task when it cannot be read or is not a JSON array of objects.
   */
  @NonNull
  public Task<QuerySnapshot> get() {
    try {
      // The file is read on the calling thread, unlike Firestore.
      return Tasks.forResult(new QuerySnapshot(run()));
    } catch (IOException | JSONException e) {
      return Tasks.forException(e);
    }
  }

  private List<JSONObject> run() throws IOException, JSONException {
    List<JSONObject> documents = new ArrayList<>();
    if (!file.exists()) {
      return documents;
    }
    JSONArray array =
        new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    for (int i = 0; i < array.length(); i++) {
      JSONObject document = array.getJSONObject(i);
      boolean hasOrderFields = true;
      for (String field : orderFields) {
        hasOrderFields &= document.has(field);
      }
      if (hasOrderFields) {
        documents.add(document);
      }
    }
    Comparator<JSONObject> order = (a, b) -> {
      for (int i = 0; i < orderFields.size(); i++) {
        String field = orderFields.get(i);
        int c = compareValues(a.opt(field), b.opt(field));
        if (c != 0) {
          return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
        }
      }
      return 0;
    };
    Collections.sort(documents, order);
    if (limit >= 0 && documents.size() > limit) {
      documents = new ArrayList<>(documents.subList(0, (int) limit));
    }
    return documents;
  }

  private static int compareValues(Object a, Object b) {
    int rankA = rank(a);
    int rankB = rank(b);
    if (rankA != rankB) {
      return Integer.compare(rankA, rankB);
    }
    if (a instanceof Boolean) {
      return Boolean.compare((Boolean) a, (Boolean) b);
    }
    if (a instanceof Number) {
      // Longs above 2^53 can compare equal here; Firestore compares 64-bit integers exactly.
      return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }
    // Arrays and objects compare as JSON text; Firestore ranks arrays before maps and compares
    // them element by element.
    return String.valueOf(a).compareTo(String.valueOf(b));
  }

  private static int rank(Object value) {
    if (value == null || value == JSONObject.NULL) {
      return 0;
    }
    if (value instanceof Boolean) {
      return 1;
    }
    if (value instanceof Number) {
      return 2;
    }
    if (value instanceof String) {
      return 3;
    }
    return 4;
  }
}
