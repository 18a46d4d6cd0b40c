/*
 * A tab button that inflates a data-bound layout, reads its label, icon, selected flag and
 * position from XML attributes, and on click switches the fragment shown in the main container.
 * Before any click, each tab must be given the shared fragment list, the fragment manager, the
 * list of all sibling tabs and the current fragment. A click shows the fragment at this tab's
 * position and hides the current one. It then gives every tab the new current fragment and
 * restyles them so only the clicked tab looks selected.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.y.mh.R;
import com.y.mh.databinding.TabViewBinding;

import java.util.List;

import presenter.PresenterClick;

import utils.Utils;

public class TabView extends RelativeLayout{

    private Context mContext;

    private TabViewBinding bindview;
    private LayoutInflater inflate;
    private String text;
    private Drawable image;
    private boolean selected;
    private int position;
    private FragmentManager manager;
    private Fragment currentFragment;
    private List<Fragment> fragments;

     /**
      * Does nothing when this tab's fragment is already current. Otherwise the fragment is added
      * to the container only the first time. Later switches just hide and show, so a fragment that
      * was added earlier stays in the manager.
      */
     private PresenterClick click = new PresenterClick() {
         @Override
         public void click() {
             Fragment fragment = fragments.get(position );
             if( currentFragment != fragment ){
                 FragmentTransaction   ft = manager.beginTransaction();
                 if( fragment.isAdded() ){
                     ft.hide( currentFragment ).show( fragment ).commit();
                 }else{
                     ft.add( R.id.main_container,fragment ).hide( currentFragment ).show( fragment ).commit();
                 }
                 resetCurrentFragment( fragment );
             }

         }
     };
    private List<TabView> tabViews;

    public TabView(Context context) {
        this(context,null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout as a child of this RelativeLayout.
        bindview = DataBindingUtil.inflate(inflate,R.layout.tab_view,this,true);
        TypedArray typedArray =   mContext.obtainStyledAttributes(attrs, R.styleable.TabView);

        text = typedArray.getString(R.styleable.TabView_tab_text);
        image =  typedArray.getDrawable(R.styleable.TabView_tab_image);
        selected =  typedArray.getBoolean(R.styleable.TabView_tab_selected,false);
        // Used as the index into the fragments list on click; it is 0 when the attribute is
        // absent.
        position = typedArray.getInteger(R.styleable.TabView_tab_position,0);

        // Every attribute value has been read by this point, so the TypedArray can be returned.
        typedArray.recycle();
        bindview.image.setSelected( selected );
        bindview.text.setSelected( selected );

        bindview.image.setImageDrawable(image);
        bindview.text.setText(text);

        bindview.setPresenter(click);

    }
    /**
     * Every tab in tabViews, this one included, is first set to the unselected style. Only after
     * that loop is this tab marked selected, so reversing the order would leave no tab
     * highlighted.
     */
    public void resetCurrentFragment(Fragment fragment){
        for(TabView tabView:tabViews){
            tabView.setCurrentFragment(fragment);
            tabView.setNoaml();
        }
        bindview.image.setSelected( true );
        bindview.text.setSelected( true );
        bindview.text.setTextColor(Utils.getResColor(R.color.color_458));
    }

    public void setFragments(List<Fragment> fragments){
        this.fragments = fragments;
    }

    public void setCurrentFragment(Fragment fragment){
        currentFragment = fragment;
    }

    public void setTabViews(List<TabView> tabViews ){
        this.tabViews = tabViews;
    }

    public void setManager( FragmentManager manager ){
        this.manager = manager;
    }

    public void setNoaml(){

        bindview.image.setSelected( false );
        bindview.text.setSelected( false );
        bindview.text.setTextColor(  Utils.getResColor(  R.color.color_a2a  )   );
    }


    /**
     * Sizes are set on the icon's existing layout params, so they are in pixels.
     */
    public void setImgSize(int width , int height ){
        ViewGroup.LayoutParams layoutParams = bindview.image.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        bindview.image.setLayoutParams(layoutParams);
    }
}
