/*
 * Backs each page with a fragment that createFragment makes lazily, kept in a map keyed by item
 * id, where the id is the position. Binding records the id on the holder and creates the fragment
 * if none exists for it. Once the container is attached to the window, the fragment is added to
 * the activity's support FragmentManager with commitNow and its view is moved into that container.
 * Recycling a holder, or rebinding it to another id, removes the fragment from the manager and
 * from the map, so a page that comes back gets a new fragment. Transactions are skipped once the
 * manager has saved its state.
 */
package solradex.viewpager.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages of fragments for {@link solradex.viewpager.widget.ViewPager2}: each page is a container
 * that takes its position's fragment once it is attached to the window.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {

    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the id of the fragment this holder shows, or NO_ID when unbound; placeFragment and
         * removeFragment use it as the key into the map.
         */
        long boundId = RecyclerView.NO_ID;

        FragmentViewHolder(@NonNull FrameLayout container) {
            super(container);
        }

        FrameLayout getContainer() {
            return (FrameLayout) itemView;
        }
    }

    private final FragmentManager fragmentManager;
    /**
     * Contains entries only for ids currently bound to a holder; an entry goes away when its
     * holder is recycled or rebound.
     */
    private final Map<Long, Fragment> fragments = new HashMap<>();

    public FragmentStateAdapter(@NonNull FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    @NonNull
    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        // Because the id is the position, a fragment belongs to a position rather than to the
        // content shown there.
        return position;
    }

    @NonNull
    @Override
    public FragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Needs a unique id because the fragment transaction targets the container by its view id.
        container.setId(View.generateViewId());
        // View-state saving is off because the generated id differs between holders, so saved
        // state could not be matched back to this container.
        container.setSaveEnabled(false);
        return new FragmentViewHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position) {
        long id = getItemId(position);
        // A holder reused for another id first drops its old fragment, for example a holder moving
        // from id 2 to id 5 removes fragment 2 and then creates fragment 5; binding the same id
        // again keeps the fragment.
        if (holder.boundId != id) removeFragment(holder);
        holder.boundId = id;
        if (!fragments.containsKey(id)) fragments.put(id, createFragment(position));
        // A container that is already in the window gets no new onViewAttachedToWindow call, so
        // the fragment is placed now.
        if (holder.itemView.isAttachedToWindow()) placeFragment(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull FragmentViewHolder holder) {
        placeFragment(holder);
    }

    @Override
    public void onViewRecycled(@NonNull FragmentViewHolder holder) {
        removeFragment(holder);
    }

    private void placeFragment(FragmentViewHolder holder) {
        Fragment fragment = fragments.get(holder.boundId);
        // After the manager saves state, commitNow would throw IllegalStateException, so placement
        // waits for a later bind or attach.
        if (fragment == null || fragmentManager.isStateSaved()) return;
        FrameLayout container = holder.getContainer();
        if (!fragment.isAdded()) {
            // Tags the fragment "f" plus the id; commitNow runs synchronously, and if the
            // fragment's view is not created yet, getView returns null and nothing is moved.
            fragmentManager.beginTransaction().add(container.getId(), fragment, "f" + holder.boundId).commitNow();
        }
        View view = fragment.getView();
        // If the view sits under another parent, it is detached from there and becomes this
        // container's only child.
        if (view != null && view.getParent() != container) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            container.removeAllViews();
            container.addView(view);
        }
    }

    private void removeFragment(FragmentViewHolder holder) {
        Fragment fragment = fragments.remove(holder.boundId);
        holder.boundId = RecyclerView.NO_ID;
        // The map entry and holder id are cleared even when the transaction is skipped because the
        // fragment was never added or state is already saved.
        if (fragment != null && fragment.isAdded() && !fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().remove(fragment).commitNow();
        }
    }
}
