package androidx.viewpager2.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.collection.LongSparseArray;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Adapter that hosts one {@link Fragment} per page inside a {@link FragmentViewHolder}.
 */
public abstract class FragmentPageAdapter extends RecyclerView.Adapter<FragmentViewHolder> implements ParcelableStateAdapter {

    Lifecycle lifecycle;

    FragmentManager fragmentManager;

    /**
     * Keyed by item id, which getItemId makes equal to the position. Every holder that gets bound
     * needs an entry here, or placeFragmentInViewHolder throws.
     */
    LongSparseArray<Fragment> fragments;

    private FragmentMaxLifecycleEnforcer maxLifecycleEnforcer;

    /**
     * The callback is one-shot: at the first match for this fragment it unregisters itself, then
     * moves the created view into container. Callbacks for other fragments pass through untouched.
     */
    private void scheduleViewAttach(final Fragment fragment, final FrameLayout container) {
        //注册回调：当该Fragment的View创建后，把View放入容器，并注销回调
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v,
                          Bundle savedInstanceState) {
                // The match is by identity. The callback was registered with false for recursive,
                // so only fragments of fragmentManager itself arrive here, not their child
                // fragments.
                if (f == fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    addViewToContainer(v, container);
                }
            }
        }, false);
    }

    /**
     * Each page container holds at most one view, and more than one means that invariant broke.
     * The child is detached from any old parent first because a view that already has a parent
     * cannot be added again.
     */
    void addViewToContainer(View child, FrameLayout container) {
        // This check runs before any view is removed, so a failure leaves the container untouched.
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }

        //View已在容器中
        if (child.getParent() == container) {
            // Returning early stops removeAllViews below from detaching the very view that is
            // wanted.
            return;
        }

        //容器中已有其他View就全部移除
        if (container.getChildCount() > 0) {
            // Removing all views clears the previous page's view before the new one is added.
            container.removeAllViews();
        }

        //View已有父容器就先从中移除
        if (child.getParent() != null) {
            //获取ParentLayout
            ViewGroup parent = ((ViewGroup) child.getParent());
            //移除当前加入的
            parent.removeView(child);
        }

        //最后把View加入容器
        container.addView(child);
    }

    /**
     * Called when the holder's item view is ready and the Fragment UI needs to be added.
     */
    void placeFragmentInViewHolder(final FragmentViewHolder holder) {

        //从Fragment列表中获取对应的Fragment
        final Fragment fragment = fragments.get(holder.getItemId());
        //如果获取不到抛出异常
        if (fragment == null) {
            // A holder is only bound after its id has a fragment in fragments.
            throw new IllegalStateException("Design assumption violated.");
        }

        final FrameLayout container = holder.getContainer();
        final View view = fragment.getView();

        //Fragment未被添加却已有View，抛出异常
        if (!fragment.isAdded() && view != null) {
            // A view that exists without the fragment being added is an inconsistent state, so it
            // is rejected rather than shown.
            throw new IllegalStateException("Design assumption violated.");
        }

        //Fragment已被添加但View还未创建：等View创建后再放入容器
        if (fragment.isAdded() && view == null) {
            // No commit is needed here. The view is moved in once the fragment creates it.
            scheduleViewAttach(fragment, container);
            return;
        }

        //Fragment已被添加且View已有父容器
        if (fragment.isAdded() && view.getParent() != null) {
            //View由其他容器托管时移入当前容器
            if (view.getParent() != container) {
                // The view is moved only when another container holds it. When it is already in
                // this container, nothing changes.
                addViewToContainer(view, container);
            }
            return;
        }

        //Fragment已被添加，View没有父容器：直接放入容器
        if (fragment.isAdded()) {
            // The view is added but has no parent, so it can go straight in.
            addViewToContainer(view, container);
            return;
        }

        //状态未保存时可以直接提交事务
        if (!shouldDelayFragmentTransactions()) {
            // The callback is registered before the commit so the view created during that commit
            // still reaches container. The tag is "f" plus holder.getItemId(), e.g. 3 gives "f3". The
            // STARTED cap keeps a new page below RESUMED until FragmentMaxLifecycleEnforcer raises
            // the current one.
            scheduleViewAttach(fragment, container);
            //添加Fragment，把最大生命周期设为STARTED并提交事务
            fragmentManager.beginTransaction().add(fragment, "f" + holder.getItemId()).setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();

            // With false, this call returns early when the current item's id already equals
            // primaryItemId.
            maxLifecycleEnforcer.updateFragmentMaxLifecycle(false);

        } else {
            // A saved state forbids commits, so binding is deferred. The observer below ignores
            // events while shouldDelayFragmentTransactions() is true, then removes itself and
            // calls placeFragmentInViewHolder(holder) again.
            if (fragmentManager.isDestroyed()) {
                // When the manager is destroyed, no observer is added and this holder is not
                // bound.
                return;
            }

            //状态已保存：等到lifecycle事件时再重新绑定
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source,
                              Lifecycle.Event event) {

                    //状态仍处于已保存时不做操作
                    if (shouldDelayFragmentTransactions()) {
                        return;
                    }
                    //移除lifecycle监听
                    source.getLifecycle().removeObserver(this);
                    // When ViewCompat.isAttachedToWindow is false for the container, rebinding is
                    // skipped. The observer is already removed by then, so this holder is not
                    // retried from here.
                    if (ViewCompat.isAttachedToWindow(holder.getContainer())) {
                        //以相同的方式再绑定一次Fragment
                        placeFragmentInViewHolder(holder);
                    }
                }
            });
        }
    }

    /**
     * The stable id of an item is its position.
     *
     * @param position the position of the item
     * @return the stable id
     */
    @Override
    public long getItemId(int position) {
        // Ids equal positions, 0 to count-1, and FragmentMaxLifecycleEnforcer matches them
        // against the keys in fragments.
        return position;
    }

    /**
     * Determine if the {@link FragmentManager} has saved its state currently.
     *
     * @return {@code true} if the state is saved and no commit may be performed.
     */
    boolean shouldDelayFragmentTransactions() {
        // After the state is saved, commitNow throws IllegalStateException, so callers check this
        // first.
        return fragmentManager.isStateSaved();
    }

    /**
     * Keeps only the current page's Fragment at RESUMED; every other added Fragment is
     * capped at STARTED.
     */
    class FragmentMaxLifecycleEnforcer {
        FragmentPageAdapter adapter;
        private ViewPager2 viewPager;
        /**
         * Starts at 0, which is also the id of position 0.
         */
        private long primaryItemId;

        void updateFragmentMaxLifecycle(boolean dataSetChanged) {
            // 状态已保存时不能提交事务
            if (adapter.shouldDelayFragmentTransactions()) {
                // Committing now would throw, because the state is saved.
                return;
            }

            // ViewPager2不处于空闲状态(0)时不更新
            if (viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
                // Lifecycles change only when no scroll is in progress, so a page is not resumed
                // halfway through a swipe.
                return;
            }

            //Fragment列表为空或没有任何项
            if (adapter.fragments.isEmpty() || adapter.getItemCount() == 0) {
                return;
            }

            //获得当前显示项的位置
            int currentItem = viewPager.getCurrentItem();
            // The current item can point past the end once items are removed, and its id would
            // then name no page.
            if (currentItem >= adapter.getItemCount()) {
                return;
            }

            //获取当前项的id
            long itemId = adapter.getItemId(currentItem);
            //当前项未变且数据未变化时不更新
            if (itemId == primaryItemId && !dataSetChanged) {
                return;
            }

            //获得当前Fragment，未获取到或未被添加时退出
            Fragment currentPrimaryItem = adapter.fragments.get(itemId);
            // Only an added fragment can take a max lifecycle in this manager's transaction.
            if (currentPrimaryItem == null || !currentPrimaryItem.isAdded()) {
                return;
            }

            // primaryItemId records the id last made primary. It is updated only after the new
            // primary fragment is found added, so a call that returns early leaves primaryItemId
            // unchanged and a later call tries again.
            primaryItemId = itemId;
            FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
            Fragment toResume = null;
            //循环Fragment列表
            for (int ix = 0; ix < adapter.fragments.size(); ix++) {
                long key = adapter.fragments.keyAt(ix);
                Fragment item = adapter.fragments.valueAt(ix);
                // setMaxLifecycle needs the fragment to be added to this manager, so the others
                // are left out.
                if (!item.isAdded()) {
                    continue;
                }

                // Exactly one fragment, the one keyed primaryItemId, can end at RESUMED. Every
                // other added fragment is capped at STARTED in the same transaction.
                if (key != primaryItemId) {
                    //非当前项的Fragment最大生命周期为STARTED
                    transaction.setMaxLifecycle(item, Lifecycle.State.STARTED);
                } else {
                    //当前项的Fragment稍后设为RESUMED
                    toResume = item;
                }

                // Only the primary page contributes options menu items.
                item.setMenuVisibility(key == primaryItemId);
            }
            // The RESUMED cap is set after all the STARTED caps, inside the same transaction.
            if (toResume != null) {
                //当前项的Fragment最大生命周期为RESUMED
                transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
            }
            //事务不为空时提交
            if (!transaction.isEmpty()) {
                // An empty transaction is not committed. This happens when no fragment is added.
                transaction.commitNow();
            }
        }
    }
}
