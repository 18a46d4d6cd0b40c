/*
 * Plain holder filled by the caller. joinClassroom turns classId into the group id string and also
 * uses it as the board class and TRTC room id.
 */
package live.core;

import com.tencent.teduboard.TEduBoardController;

/**
 * What joinClassroom needs: the class (its IM group id and TRTC room id) and the whiteboard set-up.
 */
public class TICClassroomOption {
    public int classId;
    public TEduBoardController.TEduBoardInitParam boardInitPara;
    public TEduBoardController.TEduBoardCallback boardCallback;
}
