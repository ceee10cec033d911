/*
 * Answers new-user questions (whether to show the guide, the red pocket, whether the user is new,
 * and whether the user is in the withdraw test group) through callbacks. The answers come from
 * asynchronous DataCenter checks and are cached in this object's mutable fields.
 * checkNewUserRedPocket returns a flag and a group number. The group goes into testGroup and the
 * flag into redPocketCache, so later calls to any method here can skip the request.
 * needShowNewUserGuide also derives a guideState from the operate mode and the group. The isCode
 * helpers only compare a group against fixed numbers.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TwoArgCallback

object UserUtil {
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var newUserGuideDone:Boolean = false
    /**
     * The mode 4 path of needShowNewUserGuide sets this to 2 or 3. It starts at 0, and the mode 5
     * path passes it on unchanged.
     */
    var guideState:Int = 0

    /**
     * Null until the first red-pocket check answers. needShowNewUserGuide fills it only while it
     * is null. needShowNewUserRedPocket overwrites it on every request it makes.
     */
    var redPocketCache:Boolean? = null

    var newUserCache:Boolean? = null


    /**
     * -1 means no group has been fetched yet. Any check that returns a group stores it here,
     * including 0 or a negative number.
     */
    private var testGroup:Int = -1

    /**
     * Reports whether the group is 1 to 4, and queries DataCenter only while testGroup is still
     * -1. For example, group 3 gives true and group 8 gives false.
     */
    fun isWithdrawGuideTestGroup(function:(Boolean)->Unit){
        if(testGroup!=-1){
            function.invoke(isCode1(testGroup)||isCode2(testGroup)||isCode3(testGroup)||isCode4(testGroup))
        }else{
            // The fetched group is kept, so later calls answer from testGroup without a request.
            DataCenter.getInstance().checkNewUserRedPocket{ isDrawOff, i ->
                testGroup = i
                function.invoke(isCode1(i)||isCode2(i)||isCode3(i)||isCode4(i))
            }
        }
    }

    /**
     * Once newUserGuideDone is set, the method answers (false, 3) without asking for the mode.
     * Mode 4 maps the group to a result and state, mode 5 passes the red-pocket flag through, and
     * any other mode gives (false, 0).
     */
    fun needShowNewUserGuide(callback:TwoArgCallback<Boolean,Int,Unit>){
        //引导完毕过了,就不在展示了
        if(newUserGuideDone){
            callback.invoke(false,3)
            return
        }
        OperateModeUtil.getInstance().observeOperateMode {
            when(it){
                4->{
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPocketCache + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideState
                    DataCenter.getInstance().checkNewUserRedPocket{ isDrawOff, i ->
                        if(redPocketCache==null){
                            redPocketCache=isDrawOff
                        }
                        testGroup = i
                        // Worked cases when the flag is true: group 1 gives (false, 3), group 4 or
                        // 8 gives (true, 2), and group 15 gives (false, 3). Group 2 matches no
                        // branch and falls to else, giving (true, 2). When the flag is false,
                        // every group gives (false, 3).
                        val result = if(isDrawOff){
                            when{
                                isCode1(i)->{
                                    guideState = 3
                                    false
                                }
                                isCode4(i)||isCode9(i)||isCode13(i)||isCode11(i)||isCode12(i)||isCode10(i)||isCode14(i)->{
                                    guideState = 2
                                    true
                                }
                                isCode5(i)||isCode6(i)||isCode7(i)->{
                                    guideState = 3
                                    false
                                }
                                isCode8(i)->{
                                    guideState = 2
                                    true
                                }
                                isCode15(i)->{
                                    guideState = 3
                                    false
                                }
                                else -> {
                                    guideState = 2
                                    true
                                }
                            }
                        }else{
                            guideState = 3
                            false
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideState
                        callback.invoke(result,guideState)
                    }
                }
                5->{
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPocketCache + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideState
                    // This path leaves testGroup and guideState untouched, so the state passed is
                    // whatever an earlier call left, or 0 if there was none.
                    DataCenter.getInstance().checkNewUserRedPocket{ isDrawOff, i ->
                        if(redPocketCache==null){
                            redPocketCache=isDrawOff
                        }
                        val result = isDrawOff
                        callback.invoke(result,guideState)
                    }
                }
                else->{
                    callback.invoke(false,0)
                }
            }
        }

    }

    fun needShowNewUserRedPocket(callback: TwoArgCallback<Boolean,Int,Unit>){
        // The cache is used only when the group is positive. A stored group of 0 or -1 forces a
        // new request even though redPocketCache is already set.
        if(redPocketCache!=null&&testGroup>0){
            callback.invoke(redPocketCache!!,testGroup)
        }else{
            DataCenter.getInstance().checkNewUserRedPocket{ isDrawOff, i ->
                redPocketCache = isDrawOff
                testGroup = i
                callback.invoke(isDrawOff,i)
            }
        }
    }

    fun isNewUser(function: (Boolean)->Unit){
        // Both true and false answers are kept, so DataCenter.checkNewUser runs only while the
        // cache is null.
        if(newUserCache!=null){
            function.invoke(newUserCache!!)
        }else{
            DataCenter.getInstance().checkNewUser{ isNew ->
                newUserCache = isNew
                function.invoke(isNew)
            }
        }
    }

    /**
     * Each isCode helper is a plain equality test against the number in its name.
     */
    fun isCode1(i:Int): Boolean = i == 1

    fun isCode2(i:Int): Boolean = i == 2

    fun isCode3(i:Int): Boolean = i == 3

    fun isCode4(i:Int): Boolean = i == 4

    fun isCode5(i:Int): Boolean = i == 5

    fun isCode6(i:Int): Boolean = i == 6

    fun isCode7(i:Int): Boolean = i == 7

    fun isCode8(i:Int): Boolean = i == 8

    fun isCode9(i:Int): Boolean = i == 9

    fun isCode10(i:Int): Boolean = i == 10

    fun isCode11(i:Int): Boolean = i == 11

    fun isCode12(i:Int): Boolean = i == 12

    fun isCode13(i:Int): Boolean = i == 13

    fun isCode14(i:Int): Boolean = i == 14

    fun isCode15(i:Int): Boolean = i == 15

    fun isCode16(i:Int): Boolean = i == 16

    fun isCode17(i:Int): Boolean = i == 17

    fun isCode18(i:Int): Boolean = i == 18

    fun isCode19(i:Int): Boolean = i == 19

    fun isCode1001(i:Int): Boolean = i == 1001

    fun isCode1002(i:Int): Boolean = i == 1002

    fun isCode1003(i:Int): Boolean = i == 1003

    fun isCode1004(i:Int): Boolean = i == 1004

    fun isCode1005(i:Int): Boolean = i == 1005

    fun isCode1101(i:Int): Boolean = i == 1101

    fun isCode1102(i:Int): Boolean = i == 1102

    fun isCode1103(i:Int): Boolean = i == 1103

    fun isCode1104(i:Int): Boolean = i == 1104

    fun isCode1105(i:Int): Boolean = i == 1105

    fun isCode1106(i:Int): Boolean = i == 1106

    fun isCode1107(i:Int): Boolean = i == 1107

    fun isCode1108(i:Int): Boolean = i == 1108

    fun isCode2001(i:Int): Boolean = i == 2001

    // 提现引导分组（getWithdrawGuide）的各组
    fun isGuideRetryCode(i:Int): Boolean = isCode1102(i)

    fun isGuideResumeCode(i:Int): Boolean = isCode1103(i)

    fun isGuideRecheckCode(i:Int): Boolean = isCode1107(i)

    fun isGuideWaitCode(i:Int): Boolean = isCode1106(i)

    fun isGuidePendingCode(i:Int): Boolean = isCode1104(i)

    fun isGuideCheckCode(i:Int): Boolean = isCode1101(i)

    fun isGuidePreloadCode(i:Int): Boolean = isCode1105(i)

    fun isGuideDelayCode(i:Int): Boolean = isCode1108(i)

    // 提现测试组（getWithdrawStatus），同 isWithdrawGuideTestGroup
    fun isWithdrawPreloadCode(i:Int): Boolean = isCode1(i)||isCode2(i)||isCode3(i)||isCode4(i)

    /**
     * Only positive values pass; 0 and negatives are rejected.
     */
    fun isRedPocketValueValid(i:Int): Boolean = i > 0

    // 新用户红包分组中与 4、9、13、12、10、14、15 并列的一组（同 DurationProbe.canWatch、needShowNewUserGuide）
    fun isWithdrawGuideCode(i:Int): Boolean = isCode11(i)

}
