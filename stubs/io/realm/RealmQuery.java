// Stand-in for Realm Java's io.realm.RealmQuery: filters, groups, sorting, distinct, limit and
// aggregates evaluated over the stored objects (fields and dotted link paths read by reflection).
package io.realm;

import java.lang.reflect.Field;
import java.util.*;
import java.util.function.Supplier;

public class RealmQuery<E> {
    interface Cond {
        boolean test(Object o);
    }

    private static final class Group {
        final List<List<Cond>> branches = new ArrayList<>();
        boolean not;

        Group() {
            branches.add(new ArrayList<>());
        }

        Cond build() {
            List<List<Cond>> copy = new ArrayList<>();
            for (List<Cond> b : branches) if (!b.isEmpty() || branches.size() == 1) copy.add(new ArrayList<>(b));
            if (copy.isEmpty()) copy.add(new ArrayList<>());
            return o -> {
                for (List<Cond> b : copy) {
                    boolean all = true;
                    for (Cond c : b) {
                        if (!c.test(o)) {
                            all = false;
                            break;
                        }
                    }
                    if (all) return true;
                }
                return false;
            };
        }
    }

    final BaseRealm realm;
    final Class<?> clazz;
    private final Supplier<List<Object>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private final List<String> distinctFields = new ArrayList<>();
    private long limit = -1;
    private final List<String> description = new ArrayList<>();

    RealmQuery(BaseRealm realm, Class<?> clazz, Supplier<List<Object>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group());
    }

    // ---- building ----

    public String getDescription() {
        // Only the class name and the paths of field()-based conditions are listed, with no
        // values, operators, ne conditions or sorting, unlike Realm, whose description spells out
        // the whole query.
        StringBuilder sb = new StringBuilder(clazz == null ? "list" : clazz.getSimpleName());
        for (String s : description) sb.append(' ').append(s);
        return sb.toString();
    }

    private RealmQuery<E> add(Cond c) {
        Group g = groups.peek();
        if (g.not) {
            Cond inner = c;
            c = o -> !inner.test(o);
            g.not = false;
        }
        List<Cond> branch = g.branches.get(g.branches.size() - 1);
        branch.add(c);
        return this;
    }

    private RealmQuery<E> field(String path, ValueTest t) {
        // Field names are not checked while the query is built; Realm rejects an unknown field
        // with IllegalArgumentException when the condition is added.
        description.add(path);
        return add(o -> {
            for (Object v : values(o, path)) {
                if (t.test(v)) return true;
            }
            return false;
        });
    }

    private interface ValueTest {
        boolean test(Object v);
    }

    static List<Object> values(Object o, String path) {
        List<Object> current = Collections.singletonList(o);
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object x : current) {
                Object v = x == null ? null : RealmStore.get(x, RealmStore.field(x.getClass(), parts[i]));
                if (v instanceof List && i < parts.length - 1) next.addAll((List<?>) v);
                else next.add(v);
            }
            current = next;
        }
        return current;
    }

    static Object first(Object o, String path) {
        List<Object> v = values(o, path);
        return v.isEmpty() ? null : v.get(0);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("Missing beginGroup()");
        Group g = groups.pop();
        return add(g.build());
    }

    public RealmQuery<E> or() {
        Group g = groups.peek();
        if (g.branches.get(g.branches.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        g.branches.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().not = true;
        return this;
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    // ---- equality ----

    static boolean valueEquals(Object a, Object b, boolean caseSensitive) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compareNumbers((Number) a, (Number) b) == 0;
        if (a instanceof String && b instanceof String) {
            return caseSensitive ? a.equals(b) : ((String) a).equalsIgnoreCase((String) b);
        }
        if (a instanceof Date && b instanceof Date) return ((Date) a).getTime() == ((Date) b).getTime();
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return a.equals(b);
    }

    static int compareNumbers(Number a, Number b) {
        boolean fa = a instanceof Double || a instanceof Float;
        boolean fb = b instanceof Double || b instanceof Float;
        if (fa || fb) return Double.compare(a.doubleValue(), b.doubleValue());
        return Long.compare(a.longValue(), b.longValue());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return compareNumbers((Number) a, (Number) b);
        if (a instanceof Date && b instanceof Date) return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Comparable) return ((Comparable) a).compareTo(b);
        return 0;
    }

    private RealmQuery<E> eq(String f, Object value) {
        return field(f, v -> valueEquals(v, value, true));
    }

    private RealmQuery<E> ne(String f, Object value) {
        return add(o -> {
            for (Object v : values(o, f)) {
                if (valueEquals(v, value, true)) return false;
            }
            return true;
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return eq(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return field(fieldName, v -> valueEquals(v, value, casing != Case.INSENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return eq(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, byte[] value) {
        return eq(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return eq(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return eq(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return eq(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return eq(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return eq(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return eq(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return eq(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return ne(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return add(o -> {
            for (Object v : values(o, fieldName)) {
                if (valueEquals(v, value, casing != Case.INSENSITIVE)) return false;
            }
            return true;
        });
    }

    public RealmQuery<E> notEqualTo(String fieldName, Byte value) {
        return ne(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Short value) {
        return ne(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return ne(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return ne(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return ne(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Float value) {
        return ne(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return ne(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return ne(fieldName, value);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return field(fieldName, v -> {
            for (Object x : values) if (valueEquals(v, x, true)) return true;
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return field(fieldName, v -> {
            for (Object x : values) if (valueEquals(v, x, true)) return true;
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return field(fieldName, v -> {
            for (Object x : values) if (valueEquals(v, x, true)) return true;
            return false;
        });
    }

    // ---- null / empty ----

    public RealmQuery<E> isNull(String fieldName) {
        return field(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return field(fieldName, Objects::nonNull);
    }

    private static boolean empty(Object v) {
        return v instanceof String ? ((String) v).isEmpty()
                : v instanceof byte[] ? ((byte[]) v).length == 0
                : v instanceof Collection && ((Collection<?>) v).isEmpty();
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return field(fieldName, RealmQuery::empty);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return field(fieldName, v -> v != null && !empty(v));
    }

    // ---- ranges ----

    private RealmQuery<E> cmp(String f, Object value, int lo, int hi) {
        return field(f, v -> {
            if (v == null || value == null) return false;
            int c = compareValues(v, value);
            return c >= lo && c <= hi;
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return cmp(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return cmp(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return cmp(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return cmp(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return cmp(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return cmp(fieldName, value, 0, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return cmp(fieldName, value, 0, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return cmp(fieldName, value, 0, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, float value) {
        return cmp(fieldName, value, 0, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return cmp(fieldName, value, 0, 1);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return cmp(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return cmp(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return cmp(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return cmp(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return cmp(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return cmp(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return cmp(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return cmp(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) {
        return cmp(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return cmp(fieldName, value, -1, 0);
    }

    private RealmQuery<E> range(String f, Object from, Object to) {
        return field(f, v -> v != null && compareValues(v, from) >= 0 && compareValues(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> between(String fieldName, float from, float to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return range(fieldName, from, to);
    }

    // ---- strings ----

    private interface StrTest {
        boolean test(String v, String p);
    }

    private RealmQuery<E> str(String f, String value, Case casing, StrTest t) {
        boolean sensitive = casing != Case.INSENSITIVE;
        return field(f, v -> {
            if (!(v instanceof String) || value == null) return false;
            String s = (String) v;
            return sensitive ? t.test(s, value) : t.test(s.toLowerCase(Locale.ROOT), value.toLowerCase(Locale.ROOT));
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return str(fieldName, value, casing, String::contains);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return str(fieldName, value, casing, String::startsWith);
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return endsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return str(fieldName, value, casing, String::endsWith);
    }

    public RealmQuery<E> like(String fieldName, String value) {
        return like(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        StringBuilder re = new StringBuilder();
        for (char ch : value.toCharArray()) {
            if (ch == '*') re.append(".*");
            else if (ch == '?') re.append('.');
            else re.append(java.util.regex.Pattern.quote(String.valueOf(ch)));
        }
        return str(fieldName, value, casing, (s, p) -> s.matches(casing == Case.INSENSITIVE ? re.toString().toLowerCase(Locale.ROOT) : re.toString()));
    }

    // ---- ordering ----

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2);
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        for (int i = 0; i < fieldNames.length; i++) sort(fieldNames[i], sortOrders[i]);
        return this;
    }

    public RealmQuery<E> distinct(String fieldName, String... remainingFieldNames) {
        distinctFields.add(fieldName);
        distinctFields.addAll(Arrays.asList(remainingFieldNames));
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only limits >= 1 are allowed. Yours was: " + limit);
        this.limit = limit;
        return this;
    }

    // ---- evaluation ----

    Supplier<List<E>> evaluator() {
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing endGroup()");
        final Cond cond = groups.peek().build();
        final List<String> sf = new ArrayList<>(sortFields);
        final List<Sort> so = new ArrayList<>(sortOrders);
        final List<String> df = new ArrayList<>(distinctFields);
        final long lim = limit;
        return () -> run(source.get(), cond, sf, so, df, lim);
    }

    @SuppressWarnings("unchecked")
    static <E> List<E> run(List<Object> items, Cond cond, List<String> sf, List<Sort> so, List<String> df, long lim) {
        List<E> out = new ArrayList<>();
        for (Object o : items) {
            if (cond.test(o)) out.add((E) o);
        }
        // Sorting always comes before distinct and limit here, whatever order they were called in,
        // while Realm applies them in call order.
        if (!sf.isEmpty()) out.sort(comparator(sf, so));
        if (!df.isEmpty()) {
            Set<List<Object>> seen = new HashSet<>();
            List<E> unique = new ArrayList<>();
            for (E e : out) {
                List<Object> key = new ArrayList<>();
                for (String f : df) {
                    Object v = first(e, f);
                    key.add(v instanceof byte[] ? Arrays.toString((byte[]) v) : v);
                }
                if (seen.add(key)) unique.add(e);
            }
            out = unique;
        }
        if (lim >= 0 && out.size() > lim) out = new ArrayList<>(out.subList(0, (int) lim));
        return out;
    }

    static Comparator<Object> comparator(List<String> fields, List<Sort> orders) {
        return (a, b) -> {
            for (int i = 0; i < fields.size(); i++) {
                int c = compareValues(first(a, fields.get(i)), first(b, fields.get(i)));
                if (c != 0) return orders.get(i) == Sort.DESCENDING ? -c : c;
            }
            return 0;
        };
    }

    public RealmResults<E> findAll() {
        checkRealm();
        return new RealmResults<>(realm, clazz, evaluator());
    }

    public RealmResults<E> findAllAsync() {
        // The results are built synchronously here and only marked with asyncPending, while Realm
        // runs the query on a background thread.
        RealmResults<E> r = findAll();
        r.asyncPending = true;
        return r;
    }

    public E findFirst() {
        checkRealm();
        List<E> all = evaluator().get();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        checkRealm();
        return evaluator().get().size();
    }

    private void checkRealm() {
        if (realm != null) realm.checkOpen();
    }

    private List<Object> numbers(String fieldName) {
        List<Object> out = new ArrayList<>();
        for (E e : evaluator().get()) {
            Object v = first(e, fieldName);
            if (v != null) out.add(v);
        }
        return out;
    }

    static Number typed(double d, boolean integral) {
        return integral ? (Number) (long) d : (Number) d;
    }

    private static boolean integral(Object v) {
        return !(v instanceof Double || v instanceof Float);
    }

    public Number max(String fieldName) {
        return extreme(numbers(fieldName), 1);
    }

    public Number min(String fieldName) {
        return extreme(numbers(fieldName), -1);
    }

    static Number extreme(List<Object> vals, int sign) {
        Object best = null;
        for (Object v : vals) {
            if (best == null || compareValues(v, best) * sign > 0) best = v;
        }
        if (best == null) return null;
        Number n = (Number) best;
        return integral(n) ? (Number) n.longValue() : (Number) n.doubleValue();
    }

    public Number sum(String fieldName) {
        return sum(numbers(fieldName));
    }

    static Number sum(List<Object> vals) {
        boolean integral = true;
        long ls = 0;
        double ds = 0;
        for (Object v : vals) {
            Number n = (Number) v;
            if (!integral(n)) integral = false;
            ls += n.longValue();
            ds += n.doubleValue();
        }
        return integral ? (Number) ls : (Number) ds;
    }

    public double average(String fieldName) {
        return average(numbers(fieldName));
    }

    static double average(List<Object> vals) {
        if (vals.isEmpty()) return 0;
        double s = 0;
        for (Object v : vals) s += ((Number) v).doubleValue();
        return s / vals.size();
    }

    public Date maximumDate(String fieldName) {
        List<Object> vals = numbers(fieldName);
        Object best = null;
        for (Object v : vals) if (best == null || compareValues(v, best) > 0) best = v;
        return (Date) best;
    }

    public Date minimumDate(String fieldName) {
        List<Object> vals = numbers(fieldName);
        Object best = null;
        for (Object v : vals) if (best == null || compareValues(v, best) < 0) best = v;
        return (Date) best;
    }
}
