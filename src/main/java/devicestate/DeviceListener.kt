package devicestate

/**
 * State of the X2 Pro heart-rate belt, built by XossHeartrateX2ProViewModel from the belt's
 * answers and kept on the belt controller (HeartRateStepDevice.listener):
 * recordState from the record status query (0x75, RecordStatusValues), deviceStep from the step
 * recording query (0x72, ModeCodes), recordMode from the record mode query (0x76, ModeConstants),
 * alertEnabled and alertValue from the maximum heart-rate alert query (0x71).
 */
class DeviceListener(
    var recordState: Int,
    var deviceStep: Int,
    var recordMode: Int,
    var alertEnabled: Boolean,
    var alertValue: Int
)
