/*
 * Splits a Spliterator into a tree of CountedCompleter tasks for parallel work. compute divides
 * the source while its size estimate exceeds a threshold: it builds two children with
 * a(Spliterator), forks one and loops on the other. The piece left at the end stores v()'s result
 * through a(R) and then calls tryComplete. The threshold n is computed once at the root and copied
 * into each child, and onCompletion drops the spliterator and the child links.
 */
package java8.util.stream;

import java8.util.Spliterator;
import java8.util.concurrent.CountedCompleter;
import java8.util.concurrent.ForkJoinPool;
import java8.util.concurrent.ForkJoinWorkerThread;

public abstract class AbstractTask<P_IN, P_OUT, R, K extends AbstractTask<P_IN, P_OUT, R, K>>
        extends CountedCompleter<R> {

    public Spliterator<P_IN> m;

    public final PipelineHelper<P_OUT> l;

    public long n;

    public R q;

    /**
     * This is the fallback used by w() outside a ForkJoinWorkerThread: four times
     * ForkJoinPool.getCommonPoolParallelism().
     */
    public static final int k = ForkJoinPool.getCommonPoolParallelism() << 2;

    public K o;

    public K p;

    public AbstractTask(PipelineHelper<P_OUT> helper, Spliterator<P_IN> spliterator) {
        super(null);
        this.l = helper;
        this.m = spliterator;
        this.n = 0L;
    }

    public AbstractTask(K parent, Spliterator<P_IN> spliterator) {
        super(parent);
        this.m = spliterator;
        this.l = parent.l;
        // Children copy n, so c() never recomputes the threshold below the root.
        this.n = parent.n;
    }

    public static long d(long sizeEstimate) {
        // For example, an estimate of 1000 with a w() of 16 gives 62, and an estimate of 10 gives
        // 0, which is raised to 1.
        long est = sizeEstimate / w();
        return (est > 0L) ? est : 1L;
    }

    public static int w() {
        Thread t = Thread.currentThread();
        return (t instanceof ForkJoinWorkerThread)
                ? (((ForkJoinWorkerThread)t).getPool().getParallelism() << 2)
                : k;
    }

    public abstract R v();

    public boolean A() {
        return y() == null;
    }

    @SuppressWarnings("unchecked")
    public K y() {
        return (K) getCompleter();
    }

    public abstract K a(Spliterator<P_IN> spliterator);

    public final long c(long sizeEstimate) {
        long s;
        return ((s = n) != 0L) ? s : (n = d(sizeEstimate));
    }

    @Override
    public R getRawResult() { return q; }


    public void a(R result) { q = result; }

    public R x() { return q; }

    @Override
    public void compute() {
        Spliterator<P_IN> rs = m, ls;
        long sizeEstimate = rs.estimateSize();
        long sizeThreshold = c(sizeEstimate);
        boolean forkRight = false;
        @SuppressWarnings("unchecked") K task = (K) this;
        // keep splitting, forking one child and continuing with the other
        while (sizeEstimate > sizeThreshold && (ls = rs.trySplit()) != null) {
            K leftChild, rightChild, taskToFork;
            task.o = leftChild = task.a(ls);
            task.p = rightChild = task.a(rs);
            // A count of 1 for two children means the first child to complete only lowers the
            // count, and the second one completes this task.
            task.setPendingCount(1);
            // Alternating the sides keeps each continuing task from always going down the same
            // branch.
            if (forkRight) {
                rs = ls;
                task = leftChild;
                taskToFork = rightChild;
            } else {
                task = rightChild;
                taskToFork = leftChild;
            }
            forkRight = !forkRight;
            taskToFork.fork();
            sizeEstimate = rs.estimateSize();
        }
        task.a(task.v());
        task.tryComplete();
    }

    @Override
    public void onCompletion(CountedCompleter<?> caller) {
        m = null;
        // Clearing these references after completion lets the spliterator and the subtasks be
        // garbage-collected, while the result stays in q.
        p = o = null;
    }

    public boolean z() { return o == null; }
}
