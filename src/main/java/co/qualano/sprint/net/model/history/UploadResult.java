package co.qualano.sprint.net.model.history;

@SuppressWarnings({"unused", "WeakerAccess"})
public class UploadResult {
}
