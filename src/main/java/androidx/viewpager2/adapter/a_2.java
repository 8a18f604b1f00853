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
public abstract class a_2 extends RecyclerView.Adapter<FragmentViewHolder> implements c {

    Lifecycle a;

    FragmentManager b;

    LongSparseArray<Fragment> c;

    private a_3 d;

    /**
     * The callback is one-shot: at the first match for this fragment it unregisters itself, then
     * moves the created view into container. Callbacks for other fragments pass through untouched.
     */
    private void a(final Fragment fragment, final FrameLayout container) {
        //注册回调：当该Fragment的View创建后，把View放入容器，并注销回调
        b.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v,
                          Bundle savedInstanceState) {
                if (f == fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    a_2.this.a(v, container);
                }
            }
        }, false);
    }

    /**
     * Each page container holds at most one view, and more than one means that invariant broke.
     * The child is detached from any old parent first because a view that already has a parent
     * cannot be added again.
     */
    void a(View child, FrameLayout container) {
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }

        //View已在容器中
        if (child.getParent() == container) {
            return;
        }

        //容器中已有其他View就全部移除
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        //View已有父容器就先从中移除
        if (child.getParent() != null) {
            //获取ParentLayout
            ViewGroup T = ((ViewGroup) child.getParent());
            //移除当前加入的
            T.removeView(child);
        }

        //最后把View加入容器
        container.addView(child);
    }

    /**
     * Called when the holder's item view is ready and the Fragment UI needs to be added.
     */
    void a(final FragmentViewHolder holder) {

        //从Fragment列表中获取对应的Fragment
        final Fragment fragment = c.get(holder.getItemId());
        //如果获取不到抛出异常
        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        }

        final FrameLayout container = holder.getContainer();
        final View view = fragment.getView();

        //Fragment未被添加却已有View，抛出异常
        if (!fragment.isAdded() && view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }

        //Fragment已被添加但View还未创建：等View创建后再放入容器
        if (fragment.isAdded() && view == null) {
            a(fragment, container);
            return;
        }

        //Fragment已被添加且View已有父容器
        if (fragment.isAdded() && view.getParent() != null) {
            //View由其他容器托管时移入当前容器
            if (view.getParent() != container) {
                a(view, container);
            }
            return;
        }

        //Fragment已被添加，View没有父容器：直接放入容器
        if (fragment.isAdded()) {
            a(view, container);
            return;
        }

        //状态未保存时可以直接提交事务
        if (!e()) {
            // The callback is registered before the commit so the view created during that commit
            // still reaches container. The tag is "f" plus holder.getItemId(), e.g. 3 gives "f3". The
            // STARTED cap keeps a new page below RESUMED until a_3 raises the current one.
            a(fragment, container);
            //添加Fragment，把最大生命周期设为STARTED并提交事务
            b.beginTransaction().add(fragment, "f" + holder.getItemId()).setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();

            d.a(false);

        } else {
            // A saved state forbids commits, so binding is deferred. The observer below ignores
            // events while e() is true, then removes itself and calls a(holder) again.
            if (b.isDestroyed()) {
                return;
            }

            //状态已保存：等到lifecycle事件时再重新绑定
            a.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source,
                              Lifecycle.Event event) {

                    //状态仍处于已保存时不做操作
                    if (a_2.this.e()) {
                        return;
                    }
                    //移除lifecycle监听
                    source.getLifecycle().removeObserver(this);
                    // When u.B is false for the container, rebinding is skipped. The observer is
                    // already removed by then, so this holder is not retried from here.
                    if (ViewCompat.isAttachedToWindow(holder.getContainer())) {
                        //以相同的方式再绑定一次Fragment
                        a_2.this.a(holder);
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
        // Ids equal positions, 0 to count-1, and a_3 matches them against the keys in c.
        return position;
    }

    /**
     * Determine if the {@link k} has saved its state currently.
     *
     * @return {@code true} if the state is saved and no commit may be performed.
     */
    boolean e() {
        return b.isStateSaved();
    }

    /**
     * Keeps only the current page's Fragment at RESUMED; every other added Fragment is
     * capped at STARTED.
     */
    class a_3 {
        a_2 a;
        private ViewPager2 b;
        private long c;

        void a(boolean dataSetChanged) {
            // 状态已保存时不能提交事务
            if (a.e()) {
                return;
            }

            // ViewPager2不处于空闲状态(0)时不更新
            if (b.getScrollState() != 0) {
                return;
            }

            //Fragment列表为空或没有任何项
            if (a.c.isEmpty() || a.getItemCount() == 0) {
                return;
            }

            //获得当前显示项的位置
            int currentItem = b.getCurrentItem();
            if (currentItem >= a.getItemCount()) {
                return;
            }

            //获取当前项的id
            long itemId = a.getItemId(currentItem);
            //当前项未变且数据未变化时不更新
            if (itemId == c && !dataSetChanged) {
                return;
            }

            //获得当前Fragment，未获取到或未被添加时退出
            Fragment currentPrimaryItem = a.c.get(itemId);
            if (currentPrimaryItem == null || !currentPrimaryItem.isAdded()) {
                return;
            }

            // c records the id last made primary. It is updated only after the new primary
            // fragment is found added, so a call that returns early leaves c unchanged and a later
            // call tries again.
            c = itemId;
            FragmentTransaction transaction = a.b.beginTransaction();
            Fragment toResume = null;
            //循环Fragment列表
            for (int ix = 0; ix < a.c.size(); ix++) {
                long key = a.c.keyAt(ix);
                Fragment item = a.c.valueAt(ix);
                if (!item.isAdded()) {
                    continue;
                }

                // Exactly one fragment, the one keyed c, can end at RESUMED. Every other added
                // fragment is capped at STARTED in the same transaction.
                if (key != c) {
                    //非当前项的Fragment最大生命周期为STARTED
                    transaction.setMaxLifecycle(item, Lifecycle.State.STARTED);
                } else {
                    //当前项的Fragment稍后设为RESUMED
                    toResume = item;
                }

                item.setMenuVisibility(key == c);
            }
            if (toResume != null) {
                //当前项的Fragment最大生命周期为RESUMED
                transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
            }
            //事务不为空时提交
            if (!transaction.isEmpty()) {
                transaction.commitNow();
            }
        }
    }
}
