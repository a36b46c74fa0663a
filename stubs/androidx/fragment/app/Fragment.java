// Stand-in for the fragment class (only used as a type).
package androidx.fragment.app;

public class Fragment {
}
