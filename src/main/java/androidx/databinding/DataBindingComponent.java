package androidx.databinding;

/**
 * Declares no getters, because no layout uses an instance binding adapter.
 */
public interface DataBindingComponent {
}
