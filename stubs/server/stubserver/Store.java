/*
 * Part of the server stand-in (see StubServer): the server's database, in memory. Records are
 * JSON objects kept per table under their own key field; queries take a condition built from the
 * call's parameters (eq, between, and Java's Predicate and/or).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {
	private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();

	/**
	 * Keeps the record under its keyField, replacing the one with the same key. A record without
	 * a key gets a new one, as a server assigns it. Returns the stored copy.
	 */
	public synchronized JsonObject put(String table, String keyField, JsonObject record) {
		JsonObject copy = record.deepCopy();
		String key = text(copy, keyField);
		if (key.isEmpty()) {
			key = UUID.randomUUID().toString();
			copy.addProperty(keyField, key);
		}
		table(table).put(key, copy);
		return copy.deepCopy();
	}

	/** The record with this key, or null. */
	public synchronized JsonObject get(String table, String key) {
		JsonObject record = table(table).get(key);
		return record == null ? null : record.deepCopy();
	}

	/** The records that meet the condition, in the order they were first stored. */
	public synchronized List<JsonObject> select(String table, Predicate<JsonObject> where) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject record : table(table).values()) {
			if (where.test(record)) {
				list.add(record.deepCopy());
			}
		}
		return list;
	}

	/** Removes the records that meet the condition; returns how many. */
	public synchronized int delete(String table, Predicate<JsonObject> where) {
		int count = 0;
		for (Iterator<JsonObject> it = table(table).values().iterator(); it.hasNext(); ) {
			if (where.test(it.next())) {
				it.remove();
				count++;
			}
		}
		return count;
	}

	/** Sets the given fields on the records that meet the condition; returns how many. */
	public synchronized int update(String table, Predicate<JsonObject> where, JsonObject fields) {
		int count = 0;
		for (JsonObject record : table(table).values()) {
			if (where.test(record)) {
				for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
					record.add(field.getKey(), field.getValue().deepCopy());
				}
				count++;
			}
		}
		return count;
	}

	private Map<String, JsonObject> table(String name) {
		Map<String, JsonObject> table = tables.get(name);
		if (table == null) {
			table = new LinkedHashMap<>();
			tables.put(name, table);
		}
		return table;
	}

	/** A record of the named fields that the record has, for update(). */
	public static JsonObject fields(JsonObject record, String... names) {
		JsonObject fields = new JsonObject();
		for (String name : names) {
			if (record.has(name)) {
				fields.add(name, record.get(name));
			}
		}
		return fields;
	}

	// ---- Conditions ----

	/** The field's text ("" when missing or null). */
	public static String text(JsonObject record, String field) {
		JsonElement value = record.get(field);
		return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
	}

	/** The field's text equals value. */
	public static Predicate<JsonObject> eq(String field, String value) {
		return r -> text(r, field).equals(value == null ? "" : value);
	}

	/** As eq, but an empty value (a filter that the user left open) matches every record. */
	public static Predicate<JsonObject> eqIfGiven(String field, String value) {
		return r -> value == null || value.isEmpty() || eq(field, value).test(r);
	}

	/**
	 * The field's date or time text lies from "from" to "to", both included, compared as text by
	 * the length of each bound ("2024-05-01" takes in that whole day); an empty bound is open.
	 */
	public static Predicate<JsonObject> between(String field, String from, String to) {
		return r -> {
			String v = text(r, field);
			return (from == null || from.isEmpty() || v.compareTo(from) >= 0)
					&& (to == null || to.isEmpty() || v.substring(0, Math.min(v.length(), to.length())).compareTo(to) <= 0);
		};
	}
}
