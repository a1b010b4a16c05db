package startup

import app.res3.FilePicker
import com.zoho.meeting.MyApplication

/**
 * Runtime set-up that follows SessionInit: the file picker's cache from the last run is cleared
 * once per process, when MyApplication.initModules names this object.
 */
object RuntimeInit {
    init {
        FilePicker.init(MyApplication.INSTANCE)
    }
}
