package b.d.a.d.a.d;

/** Stand-in for the Play service's task (the service is not rebuilt): a finished one. */
public class e_2<T> {
    private final boolean successful;
    private final T result;

    public e_2(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    /** Adds a complete listener; the task has finished, so it is called at once. */
    public void a(a_2<T> listener) {
        listener.a(this);
    }

    /** Whether the task succeeded. */
    public boolean d() {
        return successful;
    }

    /** The task's result. */
    public T b() {
        return result;
    }
}
