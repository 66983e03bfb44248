/*
 * Shows a bottom sheet asking for a rating; accepting dismisses it and opens a store page through
 * MarketUtil, and declining only dismisses it.
 */
package co.qualano.sprint.widget.rate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutGiveUs5StarBinding
import co.qualano.sprint.utils.MarketUtil

import com.google.android.material.bottomsheet.BottomSheetDialog

class RateXossBottomSheetDialog {
    companion object {
        fun show(context: Context) {
            var dialog = BottomSheetDialog(context)
            var mView = LayoutGiveUs5StarBinding.inflate(LayoutInflater.from(context))
            mView.allow.setOnClickListener {
                dialog.dismiss()
                // The store page opened is the one for this fixed identifier, not the one for the
                // running package.
                MarketUtil.goGooglePlayPage(context,"co.qualano")
            }
            mView.denied.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setContentView(mView.root)
            dialog.show()
            // This must follow show(), because the design_bottom_sheet container is looked up in
            // the window that show() sets up.
            dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
