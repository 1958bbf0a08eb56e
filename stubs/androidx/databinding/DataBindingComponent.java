/*
 * Stand-in for the androidx.databinding runtime (databinding-runtime is not served here): the
 * component interface that generated bindings pass along. No adapters are provided.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
