/*
 * Returns an ObjectWriter whose concrete type the caller picks through the type parameter S.
 */
package app.identifier;

public interface WriterProvider {

    public <S extends ObjectWriter> S getWriter();
}
