/*
 * Binds eight view fields of a WithDrawActivity and sends clicks on lChooseBank, tvAll and
 * btnWithDraw to its onViewClicked. Those three clickable views are also kept in fields here so
 * unbind can remove their listeners after nulling the target's fields.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements
        Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the click listeners from these views.
     */
    private View lChooseBankView;
    private View tvAllView;
    private View btnWithDrawView;

    public WithDrawActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // The view is fetched untyped first so a listener can be attached, then cast for the typed
        // field. The description names both the field and the method for the missing-view error.
        View lChooseBankFound =  finder.findRequiredView(source, R.id.lChooseBank, "field 'lChooseBank' and method 'onViewClicked'");
        target.lChooseBank = finder.castView(lChooseBankFound, R.id.lChooseBank, "field 'lChooseBank'",LinearLayout.class);
        lChooseBankView = lChooseBankFound;
        // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
        lChooseBankFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it. The clicked view is
                // passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.etBalance = finder.findRequiredViewAsType(source, R.id.etBalance, "field 'etBalance'",
                EditText.class);
        // This local shadows the field of the same name, which is why the next lines assign the
        // field through this.
        View tvAllView =finder.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = finder.castView(tvAllView, R.id.tvAll, "field 'tvAll'", TextView.class);
        this.tvAllView = tvAllView;
        tvAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View btnWithDrawFound = finder.findRequiredView(source, R.id.btnWithDraw, "field 'btnWithDraw' and method 'onViewClicked'");
        target.btnWithDraw = finder.castView(btnWithDrawFound, R.id.btnWithDraw, "field 'btnWithDraw'",Button.class);
        btnWithDrawView = btnWithDrawFound;
        btnWithDrawFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBankIcon = finder.findRequiredViewAsType(source, R.id.ivBankIcon, "field 'ivBankIcon'",
                ImageView.class);
        target.tvBankName = finder.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'",
                TextView.class);
        target.tvBankNum = finder.findRequiredViewAsType(source, R.id.tvBankNum, "field 'tvBankNum'",
                TextView.class);

        target.tvAllMoney = finder.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'",
                TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lChooseBank = null;
        target.etBalance = null;
        target.tvAll = null;
        target.btnWithDraw = null;
        target.ivBankIcon = null;
        target.tvBankName = null;
        target.tvBankNum = null;
        target.tvAllMoney = null;

        // The clickable views are held here, not through target, so their listeners can still be
        // removed after the target's fields are nulled. This stops the views from keeping
        // references to the activity.
        lChooseBankView.setOnClickListener(null);
        lChooseBankView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        btnWithDrawView.setOnClickListener(null);
        btnWithDrawView = null;
        this.target = null;
    }


}
