/*
 * Shows a bottom sheet asking whether the user enjoys the app. A positive answer chains to
 * RateXossBottomSheetDialog, and a negative one opens feedback only for a logged-in user.
 */
package co.qualano.sprint.widget.rate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutEnjoyXossBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.utils.MarketUtil

import com.google.android.material.bottomsheet.BottomSheetDialog

class EnjoyXossBottomSheetDialog {
    companion object {
        fun show(context: Context) {
            var dialog = BottomSheetDialog(context)
            var mView = LayoutEnjoyXossBinding.inflate(LayoutInflater.from(context))
            mView.allow.setOnClickListener {
                dialog.dismiss()
                RateXossBottomSheetDialog.show(context)
            }
            mView.denied.setOnClickListener {
                dialog.dismiss()
                // Both buttons dismiss the sheet first; when no account is logged in, the negative
                // button does nothing else.
                if (AccountManager.getInstance().isLogged) {
                    MarketUtil.goFeedBack(context)
                }
            }
            dialog.setContentView(mView.root)
            dialog.show()
            // The design_bottom_sheet container exists only after show(), so its background is
            // cleared afterwards to let the layout's own shape show through.
            dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }

    }

}
