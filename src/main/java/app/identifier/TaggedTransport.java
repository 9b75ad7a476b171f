/*
 * Wraps another BaseTag under a new tag byte and exposes it through a public final field.
 */
package app.identifier;

public class TaggedTransport extends BaseTag {

    public final BaseTag inner;
    
    public TaggedTransport(byte tag, BaseTag inner)
    {
    	super(tag);
    	this.inner = inner;
    }
}
