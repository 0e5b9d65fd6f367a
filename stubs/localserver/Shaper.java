// Stand-in for the app's backend, run on this machine: writes stored records in the JSON shape a bean class reads.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * For each field of the bean (its @SerializedName): the record's value under that name (any case), converted to the
 * field's type; else a value computed from the store: isMe, is&lt;X&gt; (a toggle record of mine points at it),
 * &lt;x&gt;Count and lists (records of the kind named so that point at it), the member of its mid, creation time,
 * or the same field of a record it points at.
 */
final class Shaper {
    private static final Set<String> TIMES = new HashSet<>(java.util.Arrays.asList("addtime", "createtime",
            "regtime", "releasetime", "publishtime", "operatetime", "sendtime", "time", "createdate", "adddate"));
    private static final Set<String> NO_JOIN = new HashSet<>(java.util.Arrays.asList("id", "status", "type",
            "mid", "createtime", "updatetime"));

    /** 记录的会员（mid）只借出这些展示字段 */
    private static final java.util.regex.Pattern MEMBER_SHOWN = java.util.regex.Pattern.compile(
            "(?i)nick|icon|avatar|head|realname|sign");

    private final Backend b;
    private final Map<Type, List<Object[]>> fieldCache = new ConcurrentHashMap<>();

    Shaper(Backend b) {
        this.b = b;
    }

    static Class<?> raw(Type t) {
        return $Gson$Types.getRawType(t);
    }

    static boolean isScalar(Class<?> c) {
        return c.isPrimitive() || Number.class.isAssignableFrom(c) || c == String.class || c == Boolean.class
                || c == Character.class;
    }

    static Type element(Type t) {
        Class<?> c = raw(t);
        return c.isArray() ? $Gson$Types.getArrayComponentType(t) : $Gson$Types.getCollectionElementType(t, c);
    }

    private static boolean isList(Class<?> c) {
        return Collection.class.isAssignableFrom(c) || c.isArray();
    }

    /** 记录里的字段，名字不分大小写 */
    static JsonElement get(JsonObject r, String name) {
        JsonElement v = r.get(name);
        if (v != null) {
            return v;
        }
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (!e.getKey().startsWith("@") && e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** {name, type, alternates} of each serialized field, the superclass's first */
    private List<Object[]> fields(Type t) {
        return fieldCache.computeIfAbsent(t, k -> {
            List<Object[]> out = new ArrayList<>();
            Class<?> raw = raw(t);
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = raw; c != null && !c.getName().startsWith("java.") && !c.getName().startsWith("android.");
                 c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                Field[] declared;
                try {
                    declared = c.getDeclaredFields();
                } catch (Throwable e) {
                    break;
                }
                for (Field f : declared) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) {
                        continue;
                    }
                    SerializedName sn = f.getAnnotation(SerializedName.class);
                    out.add(new Object[]{sn == null ? f.getName() : sn.value(),
                            $Gson$Types.resolve(t, raw, f.getGenericType()), sn == null ? new String[0] : sn.alternate()});
                }
            }
            return out;
        });
    }

    /** names of the bean's list fields whose elements are beans */
    List<String> listFields(Type t) {
        List<String> out = new ArrayList<>();
        for (Object[] f : fields(t)) {
            Class<?> c = raw((Type) f[1]);
            if (isList(c) && !isScalar(raw(element((Type) f[1])))) {
                out.add((String) f[0]);
            }
        }
        return out;
    }

    boolean hasField(Type t, String name) {
        for (Object[] f : fields(t)) {
            if (f[0].equals(name)) {
                return true;
            }
        }
        return false;
    }

    JsonElement conv(JsonElement v, Type t, int depth) {
        if (v == null || v.isJsonNull()) {
            return null;
        }
        Class<?> c = raw(t);
        if (c == String.class || c == CharSequence.class) {
            return new JsonPrimitive(v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        if (c == boolean.class || c == Boolean.class) {
            if (!v.isJsonPrimitive()) {
                return null;
            }
            String s = v.getAsString().trim();
            return v.getAsJsonPrimitive().isBoolean() ? v : new JsonPrimitive(
                    !(s.isEmpty() || s.equals("0") || s.equalsIgnoreCase("false") || s.equals("0.0")));
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) {
            return number(v, c);
        }
        if (isList(c)) {
            Type e = element(t);
            JsonArray out = new JsonArray();
            for (JsonElement x : asArray(v)) {
                JsonElement y = conv(x, e, depth);
                if (y != null) {
                    out.add(y);
                }
            }
            return out;
        }
        if (c == Object.class || Map.class.isAssignableFrom(c) || JsonElement.class.isAssignableFrom(c)) {
            return clean(v);
        }
        if (c.isEnum() || c.getName().startsWith("java.") || depth > 4) {
            return null;
        }
        if (v.isJsonArray()) {
            return v.getAsJsonArray().size() == 0 ? null : conv(v.getAsJsonArray().get(0), t, depth);
        }
        JsonObject r = v.isJsonObject() ? v.getAsJsonObject() : b.record(Backend.id(v));
        return r == null ? null : bean(r, t, depth + 1);
    }

    private JsonObject bean(JsonObject r, Type t, int depth) {
        JsonObject out = new JsonObject();
        for (Object[] f : fields(t)) {
            String name = (String) f[0];
            Type ft = (Type) f[1];
            JsonElement v = get(r, name);
            for (String alt : (String[]) f[2]) {
                v = v == null ? get(r, alt) : v;
            }
            if (v == null && r.has("@kind") && depth <= 3) {
                v = derive(r, name, ft);
            }
            JsonElement c = conv(v, ft, depth);
            if (c == null && isList(raw(ft))) {
                c = new JsonArray();
            }
            if (c != null) {
                out.add(name, c);
            }
        }
        return out;
    }

    /** 记录里没有的字段，由存储算出 */
    private JsonElement derive(JsonObject r, String name, Type ft) {
        Class<?> c = raw(ft);
        String kind = Backend.str(r.get("@kind"));
        String lower = name.toLowerCase(Locale.ROOT);
        long id = Backend.id(r), mid = Backend.id(r.get("mid"));
        boolean member = kind.equals("member");
        if (lower.equals("isme")) {
            return new JsonPrimitive(b.me != 0 && b.me == mid ? 1 : 0);
        }
        if (TIMES.contains(lower)) {
            return r.get("createTime");
        }
        if (b.older.get() && lower.equals("praisestatus")) {
            // A 的帖子、评论：1 我未赞，2 我已赞（赞的记录指向它）
            for (String k : b.kinds) {
                for (JsonObject x : k.endsWith("Praise") ? b.records(k) : new ArrayList<JsonObject>()) {
                    if (b.me != 0 && Backend.id(x.get("mid")) == b.me && points(x, id)) {
                        return new JsonPrimitive(2);
                    }
                }
            }
            return new JsonPrimitive(1);
        }
        if (b.older.get() && (lower.equals("commentstatus") || lower.equals("forwardstatus"))) {
            // A 发帖不设评论、转发的许可：1 可以
            return new JsonPrimitive(1);
        }
        if (NO_JOIN.contains(lower)) {
            return null;
        }
        if (name.matches("is[A-Z]\\w*")) {
            String suffix = name.substring(2);
            Boolean on = null;
            for (String k : b.kinds) {
                if (k.endsWith(suffix)) {
                    on = on != null && on;
                    for (JsonObject x : b.records(k)) {
                        if (b.me != 0 && Backend.id(x.get("mid")) == b.me && (points(x, id) || !member && points(x, mid))) {
                            on = true;
                        }
                    }
                }
            }
            return on == null ? null : new JsonPrimitive(on ? 1 : 0);
        }
        if (b.older.get() && c == String.class && name.matches("comment|praise|forwardCount|collectCount|count|heat")) {
            // A 以文字给出的数目：帖子、评论的评论、赞、转发（转发是同种类的记录，forwardId 指向它），预警的守护（collectCount），
            // 分组的人数（count：指向它的记录），帖子的热度（heat：看过、赞、评论它的记录）
            String k = name.equals("forwardCount") ? kind : kindNamed(name.replaceFirst("Count$", ""), kind, name);
            Collection<String> ks = name.equals("count") ? b.kinds : name.equals("heat")
                    ? java.util.Arrays.asList(kindNamed("browse", kind, "browse"), kindNamed("praise", kind, "praise"),
                    kindNamed("comment", kind, "comment")) : java.util.Collections.singleton(k);
            int n = 0;
            for (String each : ks) {
                for (JsonObject x : each == null ? new ArrayList<JsonObject>() : b.records(each)) {
                    n += x != r && points(x, id) ? 1 : 0;
                }
            }
            return new JsonPrimitive(String.valueOf(n));
        }
        boolean list = isList(c);
        if (list && name.endsWith("Vos") && r.has(name.substring(0, name.length() - 3))) {
            // 如帖子的 mediaResourcesVos：记录的 mediaResources 所列 id 的记录
            return r.get(name.substring(0, name.length() - 3));
        }
        if (list || c.isPrimitive() || Number.class.isAssignableFrom(c)) {
            String base = list ? name.replaceFirst("(List|s)$", "")
                    : name.replaceFirst("(Count|Num|Number|Total|Amount|s)$", "");
            String k = kindNamed(base, kind, name);
            if (k != null) {
                List<JsonObject> rs = new ArrayList<>();
                for (JsonObject x : b.records(k)) {
                    if (x != r && (member ? Backend.id(x.get("mid")) == id : points(x, id))) {
                        rs.add(x);
                    }
                }
                if (!list) {
                    return new JsonPrimitive(rs.size());
                }
                JsonArray a = new JsonArray();
                rs.forEach(a::add);
                return a;
            }
            if (list && raw(element(ft)) == String.class) {
                // 如 imgUrls：别的记录里的 imgUrl，它们指向本记录或本记录所指的记录
                Set<Long> targets = new HashSet<>();
                targets.add(id);
                for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                    if (Backend.isRef(e.getKey()) && !e.getKey().equals("mid") && !e.getKey().equals("id")) {
                        targets.add(Backend.id(e.getValue()));
                    }
                }
                JsonArray a = new JsonArray();
                for (String k2 : b.kinds) {
                    for (JsonObject x : b.records(k2)) {
                        JsonElement v = get(x, base);
                        if (x != r && v != null && targets.stream().anyMatch(tg -> tg != 0 && points(x, tg))) {
                            a.add(v);
                        }
                    }
                }
                return a;
            }
            if (list) {
                return null;
            }
        }
        if (!isScalar(c)) {
            if ((lower.contains("member") || lower.contains("user")) && mid != 0) {
                return b.record(mid);
            }
            // 名为某种类加 Vo 的字段（如 childrenDnaVo）即该种类的记录
            String k = kindNamed(name.replaceFirst("(?<=.)Vo$", ""), kind, name);
            if (k != null) {
                // 列表条目的外壳（如发现页条目的 media）：以记录自身种类命名的字段装记录本身（不是指向它的记录，如它的转发）
                if (k.equals(kind)) {
                    return r;
                }
                for (JsonObject x : b.records(k)) {
                    if (points(x, id)) {
                        return x;
                    }
                }
                // 本记录所指的该种类记录（如评论的 wmid 所指的 media）
                for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                    JsonObject o = Backend.isRef(e.getKey()) && !e.getKey().equals("id") ? b.record(Backend.id(e.getValue())) : null;
                    if (o != null && o != r && k.equals(Backend.str(o.get("@kind")))) {
                        return o;
                    }
                }
            }
            return null;
        }
        // 本记录所指的记录里的同名字段；会员只借出展示字段，记录作者（mid）排在最后
        JsonElement[] fromMember = new JsonElement[2];
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (!Backend.isRef(e.getKey()) || e.getKey().equals("id")) {
                continue;
            }
            JsonObject o = b.record(Backend.id(e.getValue()));
            JsonElement v = o == null || o == r ? null : get(o, name);
            if (v == null) {
                continue;
            }
            if (!"member".equals(Backend.str(o.get("@kind")))) {
                return v;
            }
            int i = e.getKey().equals("mid") ? 1 : 0;
            if (fromMember[i] == null && MEMBER_SHOWN.matcher(name).find()) {
                fromMember[i] = v;
            }
        }
        return fromMember[0] != null ? fromMember[0] : fromMember[1];
    }

    /** x has a field (other than id and mid) holding target */
    private static boolean points(JsonObject x, long target) {
        if (target == 0) {
            return false;
        }
        for (Map.Entry<String, JsonElement> e : x.entrySet()) {
            String k = e.getKey();
            if (Backend.isRef(k) && !k.equals("id") && !k.equals("mid") && Backend.id(e.getValue()) == target) {
                return true;
            }
        }
        return false;
    }

    /** the kind called base, kind+Base, or ending in Base */
    private String kindNamed(String base, String kind, String name) {
        if (base.isEmpty() || base.equals(name) && !b.kinds.contains(name)) {
            base = name;
        }
        String cap = Backend.cap(base);
        String found = null;
        for (String k : b.kinds) {
            if (k.equalsIgnoreCase(base) || k.equals(kind + cap)) {
                return k;
            }
            if (found == null && k.endsWith(cap) && !k.equals(kind)) {
                found = k;
            }
        }
        return found;
    }

    private static JsonElement number(JsonElement v, Class<?> c) {
        if (!v.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive p = v.getAsJsonPrimitive();
        double d;
        if (p.isBoolean()) {
            d = p.getAsBoolean() ? 1 : 0;
        } else {
            String s = p.getAsString().trim();
            try {
                d = Double.parseDouble(s);
            } catch (NumberFormatException e) {
                try {
                    d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(s).getTime();
                } catch (ParseException e2) {
                    return null;
                }
            }
        }
        if (c == double.class || c == float.class || c == Double.class || c == Float.class || c == Number.class) {
            return new JsonPrimitive(d);
        }
        long l = (long) d;
        boolean small = c == int.class || c == Integer.class || c == short.class || c == Short.class
                || c == byte.class || c == Byte.class;
        if (l != d || small && (l > Integer.MAX_VALUE || l < Integer.MIN_VALUE) || c == char.class) {
            return null;
        }
        return new JsonPrimitive(l);
    }

    private static JsonArray asArray(JsonElement v) {
        if (v.isJsonArray()) {
            return v.getAsJsonArray();
        }
        JsonArray a = new JsonArray();
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
            String s = v.getAsString().trim();
            if (s.startsWith("[")) {
                try {
                    return JsonParser.parseString(s).getAsJsonArray();
                } catch (RuntimeException e) {
                    // not JSON: split below
                }
            }
            for (String x : s.split(",")) {
                if (!x.trim().isEmpty()) {
                    a.add(x.trim());
                }
            }
        } else {
            a.add(v);
        }
        return a;
    }

    /** a copy without the store's own "@" fields */
    private static JsonElement clean(JsonElement v) {
        if (v.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                if (!e.getKey().startsWith("@")) {
                    o.add(e.getKey(), clean(e.getValue()));
                }
            }
            return o;
        }
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            v.getAsJsonArray().forEach(x -> a.add(clean(x)));
            return a;
        }
        return v;
    }
}
