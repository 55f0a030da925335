package androidx.databinding;

/**
 * The app's binding component: the data-binding build tool writes this interface for each app;
 * the app has no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
