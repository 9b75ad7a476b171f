/*
 * Stand-in for the interface that the data-binding compiler generates into every app
 * (androidx.databinding.DataBindingComponent): no compiler runs here. The app's binding adapters are
 * static, so it names no getter.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
