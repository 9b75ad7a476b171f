package app.identifier;

public class StreamFilter {
    /**
     * Returns the given transport unchanged.
     */
    public Transport filter(Transport stream) {
        // Identity filter: the same instance comes back, and null stays null.
        return stream;
    }
}
