/*
 * The callbacks a record-type sheet invokes, one per button. Implementers decide what each one
 * does.
 */
package co.qualano.sprint.widget;

/**
 * The actions of the record-type sheet: automatic or manual recording, and save.
 */
public interface RecordTypeActionHandler {
    void onAutoClick();

    void onManualClick();

    void onSaveClick();
}
