package view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.y.mh.R;

public class CustomToast {

    /**
     * Each call inflates a new view from R.layout.toast and shows it centred with no offset for
     * the short duration.
     */
    public static void showToast(Context context,String text){
        View view = LayoutInflater.from(context).inflate(R.layout.toast,null);
        TextView mTextView = view.findViewById(R.id.tv);
        mTextView.setText(text);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER,0,0);//居中显示
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();

    }
}
