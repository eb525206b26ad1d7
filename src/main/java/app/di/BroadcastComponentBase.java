package app.di;

/**
 * Declares only rs.b.b_2 besides the shared ts.a_2 marker.
 */
public abstract class BroadcastComponentBase implements rs.b.b_2, ts.a_2 {
}
