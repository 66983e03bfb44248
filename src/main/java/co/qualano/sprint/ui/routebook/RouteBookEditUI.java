/*
 * Lets the user change a route book's title and description and then either modify or upload it,
 * or delete it, through the injected presenter. onCreate fills the text fields from intent extras
 * and asks the presenter to load the book by id. The presenter answers through loadRouteBook,
 * which binds the book and installs the save and delete handle. Results come back through the
 * result and cancel callbacks, which show a toast and on success finish with RESULT_OK and one of
 * the two flag extras. The uploadResult field remembers a failed or cancelled upload so a back
 * press can delete the local copy.
 */
package co.qualano.sprint.ui.routebook;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityRouteBookEditUiBinding;
import co.qualano.sprint.databinding.routebook.RouteBookEditBiningHandle;
import co.qualano.sprint.presenter.routebook.RouteBookEditPresenter;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.view.routebook.RouteBookEditView;

public class RouteBookEditUI extends DaggerActivity implements RouteBookEditView {

    /**
     * Keys for the boolean extras in the result intent. The edit key is set after a successful
     * modify or upload, or after a back press that follows a failed upload; the delete key is set
     * only after a successful deletion.
     */
    public static final String RESULT_ROUTE_EDIT = "route_edit";
    public static final String RESULT_ROUTE_DELETE = "route_delete";

    private ActivityRouteBookEditUiBinding editUiBinding;
    private RouteBook routeBook;
    /**
     * Read from the intent, defaulting to false. True makes save call modifyRouteBook and false
     * makes it call uploadRouteBook.
     */
    private boolean editRouteBooK;
    /**
     * Starts true and is only ever set to false, when an upload fails or is cancelled. It is never
     * set back to true, even if a later upload succeeds.
     */
    private boolean uploadResult = true;

    @Inject
    public RouteBookEditPresenter editPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editUiBinding = DataBindingUtil.setContentView(this, R.layout.activity_route_book_edit_ui);
        setupActionBar(true);
        setTitle(R.string.route_book_edit_title);

        // An id of 0, which is also what a missing extra gives, stops setup here. The fields are
        // not filled, the flag is not read and nothing is loaded, so routeBook stays null and no
        // handle is bound.
        long id = getIntent().getLongExtra("routeId", 0);
        if (id == 0) {
            return;
        }

        // Missing or empty extras leave the field as the layout sets it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("routeTitle"))) {
            editUiBinding.routeBookTitleView.setText(getIntent().getStringExtra("routeTitle"));
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("routeDesc"))) {
            editUiBinding.routeBookDescView.setText(getIntent().getStringExtra("routeDesc"));
        }

        editRouteBooK = getIntent().getBooleanExtra("editRouteBooK", false);
        // The loaded book arrives later through loadRouteBook.
        editPresenter.loadRouteBook(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        editPresenter.destroy();
    }

    @Override
    public void loadRouteBook(RouteBook book) {
        // A null book leaves routeBook unset and binds no save or delete handle.
        if (book == null) {
            return;
        }

        routeBook = book;
        editUiBinding.setRouteBook(book);
        editUiBinding.setHandle(new RouteBookEditBiningHandle() {
            @Override
            public void onSave(RouteBook book) {
                // Reads the text from the views rather than from the book, so the user's typing is
                // what gets saved.
                String title = editUiBinding.routeBookTitleView.getText().toString();
                String desc = editUiBinding.routeBookDescView.getText().toString();
                // Checks run in this order: empty title, then a title over 24 characters, then a
                // description over 2000 characters. The first failure shows a toast and returns
                // before the book is changed. For example, a 25-character title gets the length
                // toast, while an empty description passes.
                if (TextUtils.isEmpty(title)) {
                    toast(R.string.route_book_edit_title_requires_toast);
                    return;
                }
                if (title.length() > 24) {
                    toast(R.string.route_book_edit_title_length_limit);
                    return;
                }
                if (desc.length() > 2000) {
                    toast(R.string.route_book_edit_desc_length_limit);
                    return;
                }
                // Changes the bound book object in place and marks it as not uploaded before
                // handing it to the presenter.
                book.setTitle(title);
                book.setDescription(desc);
                book.setIsUpload(false);
                if (editRouteBooK) {
                    // Cancelling the loading dialog cancels the pending modify request. The upload
                    // branch below does the same for the upload request.
                    showLoadingDialog(R.string.dialog_updating, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            editPresenter.cancelModifyRouteBook();
                        }
                    });
                    editPresenter.modifyRouteBook(book);
                } else {
                    showLoadingDialog(R.string.dialog_uploading, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            editPresenter.cancelUploadRouteBook();
                        }
                    });
                    editPresenter.uploadRouteBook(book);
                }
            }

            @Override
            public void onDelete() {
                showDeleteDialog();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // After a failed or cancelled upload, a back press removes the local copy and still
        // reports an edit, so the caller reloads its list.
        if (!uploadResult) {
            editPresenter.deleteLocalRouteBook(routeBook);
            Intent intent = new Intent();
            intent.putExtra(RESULT_ROUTE_EDIT, true);
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onBackPressed();
    }

    public void showDeleteDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.delete)
                .setMessage(R.string.route_book_edit_delete_dialog_content)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming shows a cancellable loading dialog and asks the presenter to
                        // delete the loaded book. The outcome comes back through deleteResult or
                        // cancelDeleteResult.
                        showLoadingDialog(R.string.dialog_deleting, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                editPresenter.cancelDeleteRouteBook();
                            }
                        });
                        editPresenter.deleteRouteBook(routeBook);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        // Runs after show(), when the dialog's window exists.
        DialogUtil.adjustDialogGravityCenter(dialog);
    }

    @Override
    public void modifyResult(boolean result) {
        // On failure the screen stays open so the user can try to save again.
        if (result) {
            toast(R.string.route_book_edit_modify_success_toast);
            Intent intent = new Intent();
            intent.putExtra(RESULT_ROUTE_EDIT, true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            toast(R.string.route_book_edit_modify_fail_toast);
        }
    }

    @Override
    public void cancelModifyResult() {
        toast(R.string.route_book_edit_modify_cancel_toast);
    }

    @Override
    public void uploadResult(boolean result) {
        if (result) {
            toast(R.string.route_book_edit_upload_success_toast);
            Intent intent = new Intent();
            intent.putExtra(RESULT_ROUTE_EDIT, true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Recording the failure makes a later back press delete the local copy.
            uploadResult = false;
            toast(R.string.route_book_edit_upload_fail_toast);
        }
    }

    @Override
    public void cancelUploadResult() {
        // A cancelled upload is treated the same way as a failed one when the user presses back.
        uploadResult = false;
        toast(R.string.route_book_edit_upload_cancel_toast);
    }

    @Override
    public void deleteResult(boolean result) {
        if (result) {
            toast(R.string.route_book_edit_delete_success_toast);
            Intent intent = new Intent();
            // Uses the delete key instead of the edit key, so the caller can tell the two outcomes
            // apart.
            intent.putExtra(RESULT_ROUTE_DELETE, true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            toast(R.string.route_book_edit_delete_error_toast);
        }
    }

    @Override
    public void cancelDeleteResult() {
        toast(R.string.route_book_edit_delete_cancel_toast);
    }
}
