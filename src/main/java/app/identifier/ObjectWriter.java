/*
 * Contract for writing a Writable to an Encoder in two calls, one for its data and one for its
 * footer; either may throw CodecException.
 */
package app.identifier;

public interface ObjectWriter<T extends Writable> {

    public void writeData(Encoder encoder, T obj) throws CodecException;

    public void writeFooter(Encoder encoder, T obj) throws CodecException;

}
