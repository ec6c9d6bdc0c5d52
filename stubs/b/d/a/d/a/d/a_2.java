package b.d.a.d.a.d;

/** Stand-in for the Play service's task listener (the service is not rebuilt). */
public interface a_2<T> {
    void a(e_2<T> task);
}
