/*
 * Gathers the empty-state views under a given root; the constructor is private, so bind is the
 * only way to get an instance.
 */
package databinding;

import android.view.View;

import com.galsarex.wall_craft.R;

/** Views of the included empty-state layout (group, title, message, image). */
public final class EmptyStateBinding {
    public final View root;
    public Object emptyGroup;
    public Object titleText;
    public Object messageText;
    public Object iconImage;

    private EmptyStateBinding(View root) {
        this.root = root;
    }

    public static EmptyStateBinding bind(View root) {
        EmptyStateBinding binding = new EmptyStateBinding(root);
        // findViewById yields null for an id that is not under root, so any of these fields may be
        // null.
        binding.emptyGroup = root.findViewById(R.id.groupEmpty);
        binding.titleText = root.findViewById(R.id.tvTitle);
        binding.messageText = root.findViewById(R.id.tvMessage);
        binding.iconImage = root.findViewById(R.id.ivEmpty);
        return binding;
    }
}
