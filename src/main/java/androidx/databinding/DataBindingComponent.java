package androidx.databinding;

/**
 * The binding component type that the data-binding compiler generates; this app's layouts bind no
 * adapters, so it declares none.
 */
public interface DataBindingComponent {
}
