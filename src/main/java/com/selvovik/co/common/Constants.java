/*
 * Holds the app-wide settings the rest of the program reads. These are two enums for staff roles
 * and video categories, mutable runtime flags and limits, screen request and result codes, storage
 * paths, and the full set of backend endpoint strings. Every endpoint appends a script path to one
 * of two final bases: API_MEMBER_HEAD for data calls, API_OPERATOR_HEAD_WEBVIEW for web pages.
 * Most endpoints end in '?', so query parameters go straight after. Final fields built only from
 * literals and other such fields are compile-time constants copied into each class that reads
 * them; non-final fields are shared state read at runtime. Class initialization runs field
 * initializers and the static block in source order, and the cache paths depend on that order.
 */
package com.selvovik.co.common;

import android.os.Environment;

/**
 * Constants
 */
public class Constants {


    /**
     * userPosition
     */
    public enum userPosition {
        /**
         * The constants are lowercase with underscores, so name() gives text such as
         * "chief_credit_officer". valueOf needs that exact spelling and throws
         * IllegalArgumentException for anything else. Ordinals run from 0 for credit_officer to 4
         * for risk_controller, so inserting or reordering a constant shifts every ordinal after
         * it.
         */
        credit_officer,
        branch_manager,
        chief_credit_officer,
        credit_controller,
        risk_controller
    }

    /**
     * videoType
     */
    public enum videoType {
        /**
         * Declared order fixes the ordinals: asset is 0, business is 1 and residence_place is 2.
         * Converting text with valueOf needs the exact lowercase identifier and throws
         * IllegalArgumentException on an unknown one.
         */
        asset,
        business,
        residence_place
    }

    /**
     * Not final, so it is false when the class loads and any code may change it. Readers get the
     * current value rather than one fixed at compile time.
     */
    public static boolean IS_debug = false;

    /**
     * A static final with a literal value, so 5 is copied into each class that reads it. A change
     * here reaches only the classes that are recompiled.
     */
    public static final int mastTryTime = 5;

    /**
     * Both limits are non-final and can be adjusted at runtime, and with the defaults the allowed
     * span is 10 to 30. Nothing here ties the two together, so code that changes either one must
     * keep the minimum no greater than the maximum itself.
     */
    public static int RECORD_CONFIG_MAX_DURATION = 30;
    public static int RECORD_CONFIG_MIN_DURATION = 10;


    //****_http***
    public static final String API_MEMBER_HEAD       = "https://backend.example/microbank/api/v3/";
    /**
     * The base ends in '?', so each web page constant below puts its act and op pair directly
     * after it. Any further parameter added to one of those page strings must start with '&',
     * because the '?' is already used.
     */
    public static final String API_OPERATOR_HEAD_WEBVIEW          = "https://backend.example/microbank/wap_operator/index.php?";

    public static final String PREFERENCE_NAME = "com.sre.co_file_sre";


    /**
     * Both operands are constants, so the compiler folds this into one literal: the web base
     * followed by act=home&op=index. The page constants after it differ only in their act and op
     * values.
     */
    public static final String API_WEB_MAIN_HOME = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=index";
    public static final String API_WEB_MAIN_TASK = API_OPERATOR_HEAD_WEBVIEW + "act=request&op=index";
    public static final String API_WEB_MAIN_CLIENT = API_OPERATOR_HEAD_WEBVIEW + "act=client&op=index";
    public static final String API_WEB_SEARCH = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=search";
    public static final String API_WEB_CHECK_APPLICATION = API_OPERATOR_HEAD_WEBVIEW + "act=request&op=checkApplication";
    public static final String API_WEB_CHECK_OVERDUE = API_OPERATOR_HEAD_WEBVIEW + "act=request&op=checkOverdue";
    /**
     * The client pages from here to API_CLIENT_ASSETS_EVALUATE all use act=home and vary only op:
     * information, clientReport, verify, addCreditRequest and assetsEvaluate. Adding a page means
     * a new op under the same act pattern.
     */
    public static final String API_CLIENT_INFOMATION = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=information";
    public static final String API_CLIENT_REPORT = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=clientReport";
    public static final String API_CLIENT_VERFICATION = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=verify";
    public static final String API_CLIENT_ADD_CREDIT_REQUEST = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=addCreditRequest";
    public static final String API_CLIENT_ASSETS_EVALUATE = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=assetsEvaluate";

    //****_general***
    public static final int BACK_TO_ASSET_DETAIL = 20000;
    /**
     * These integer codes are passed between screens. Within any one switch, two case labels with
     * the same constant value do not compile, so a new code needs a value not already used by the
     * codes it will be compared against.
     */
    public static final int DELETE_IMAGE_RESULT_CODE = 13000;
    public static final int SELECT_PICTURE_LIB_RESULT_CODE = 60000;
    /**
     * The codes from 10001 to 10010 are all distinct, so one switch can branch on any of them. The
     * gaps, such as 10006, 10007 and 10009, are free values.
     */
    public static final int ACTIVITY_REQUEST_CODE = 10001;
    public static final int ACTIVITY_RESULT_CODE = 10002;
    public static final int SELECT_ADDRESS_REQUEST_CODE = 10003;
    public static final int SELECT_ADDRESS_RESULT_CODE = 10004;
    public static final int ASK_FOR_REFRESH = 10008;
    public static final int SHOW_BIG_IMAGE_REQUEST_CODE = 10010;
    /**
     * The map screen's request and result codes share the value 3000. If they are used with
     * startActivityForResult, they stay apart only because onActivityResult delivers the request
     * code and the result code as separate parameters. Each comparison must therefore read the
     * right parameter.
     */
    public static final int START_LOCATION_MAP_AC_REQUEST_CODE = 3000;
    public static final int START_LOCATION_MAP_AC_RESULT_CODE = 3000;
    public static final int RESELECT_ADDRESS = 10005;
    /**
     * The values 200, 10100 and 4096 fall outside the 10001 to 10010 band, so they cannot clash
     * with the codes listed above it.
     */
    public static final int FINISH_ACTIVITY = 200;
    public static final int WEB_LOAD_RESIDENCT_REQUEST_REFRESH = 10100;
    public static final int RELOAD_HEAD = 4096;
    //upload image count
    public static final int MULTIPLE_IMG_NUM = 10;
    //language
    public static final int LANGUAGE_ENGLISH = 101;
    /**
     * The language codes run one after another: 101 for English, 102 for Khmer, 103 for simplified
     * Chinese. Subtracting 101 gives a 0-based index, so LANGUAGE_KHMER maps to 1. A new language
     * has to take 104 to keep that property.
     */
    public static final int LANGUAGE_KHMER = 102;
    public static final int LANGUAGE_SIMPLE_CHINESE = 103;
    //初始化验证码显示全局变量
    public static int VERIFICATION_CODE = 6;

    //asset type
    public static final int ASSET_TYPE_CAR                    = 5;
    /**
     * The asset type codes are 1, 5 and 11. They are not a contiguous range, so they work as keys
     * compared one by one but not as array indexes or loop bounds.
     */
    public static final int ASSET_TYPE_IDENTITY_CARD          = 1;
    public static final int ASSET_TYPE_MOTORBIKE              = 11;

    //asset address ref type
    public static final String ASSET_ADDRESS_REF_TYPE_BUSINESS_LOCATION = "business_location";
    /**
     * These reference-type strings are plain text keys. Any match against incoming text must use
     * exactly this case and these underscores.
     */
    public static final String ASSET_ADDRESS_REF_TYPE_FOUR_LEVEL_ADDRESS = "four_level_address";

    //task type
    public static final String FALLING_DUE = "falling_due";
    public static final String OVERDUE = "overdue";
    public static final String WRITE_OFF = "write_off";
    /**
     * WRITE_OFF is a prefix of WRITE_OFF_OLD. A check with startsWith or contains would wrongly
     * treat "write_off_old" as "write_off", so only an exact equals keeps the two task types
     * apart.
     */
    public static final String WRITE_OFF_OLD = "write_off_old";
    public static final String VEHICLE = "vehicle";
    public static final String PMS = "pms";

    /**
     * Non-final and false when the class loads. Whatever code sets it shares that value with every
     * reader in the process until it is reassigned.
     */
    public static boolean IS_VALID_TOKEN = false;

    /**
     * The size strings all start with '!' and are non-final. Unlike the final constants, they are
     * read at runtime, so a reassignment anywhere changes what every later reader sees.
     */
    public static String PHOTO_SIZE_F120 = "!f120*120";
    public static String PHOTO_SIZE_60   = "!60";
    public static String PHOTO_SIZE_90   = "!90";
    public static String PHOTO_SIZE_w300   = "!w300";
    public static String PHOTO_SIZE_120   = "!120";
    public static String PHOTO_SIZE_240   = "!240";
    /**
     * 120 * 1000 is computed as an int, 120000, and then widened to long. A product above
     * Integer.MAX_VALUE (2147483647) would wrap before widening, so a larger value needs a long
     * operand such as 120L.
     */
    public static long   COUNT_DOWN      = 120 * 1000;


    // PHOTO_SAVE_PATH
    public static final String PHOTO_SAVE_PATH =  Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.sre.co/CO_Pictures";
    /**
     * Both media paths are static final but not compile-time constants, because they call
     * Environment during class initialization. They are fixed at that moment and use the external
     * storage directory whatever its mount state. The cache paths in the static block, by
     * contrast, check the mount state first.
     */
    public static final String VIDEO_SAVE_PATH     =  Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.sre.co/CO_Video";

    /**
     * Every picture-mode setting starts at 3 and is non-final. Each can be changed at runtime on
     * its own without affecting the others, even though they start equal.
     */
    public static int CHOOSE_PICTURE_MODE_TYPE_RESIDENCE = 3;

    public static int CHOOSE_PICTURE_MODE_TYPE_COMMON = 3;

    public static int CHOOSE_PICTURE_MODE_TYPE_PERSONALfILE = 3;

    public static int CHOOSE_PICTURE_MODE_TYPE_DOCUMENT_LIB = 3;

    public static int CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST = 3;

    public static int CHOOSE_PICTURE_MODE_TYPE_ASSET = 3;

    public static int CHOOSE_PICTURE_MODE_TYPE_INCOME_SALARY = 3;

    public static int CHOOSE_PICTURE_MODE_TYPE_INCOME_BUSINESS = 3;

    public static int CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT = 3;

    /**
     * The trace-log mode is the last of the ten picture-mode fields that share the starting value
     * 3.
     */
    public static int CHOOSE_PICTURE_MODE_TYPE_TRACELOG = 3;

    /**
     * The limit is 20, twice the MULTIPLE_IMG_NUM value of 10. They are separate fields, so
     * changing one does not change the other.
     */
    public static int PHOTO_MAX_UPLOAD_NUM = 20;

    static {
        // Chooses the base for the cache and crash folders once, during class initialization. It
        // uses the external storage directory when the external storage state equals
        // MEDIA_MOUNTED, and otherwise the directory from getRootDirectory. Both branches append
        // the same relative folders, so only the root differs.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//SD卡是否存在
            // Both folder paths end in '/', so a name appended later, as in CACHE_IMAGE, needs no
            // separator of its own.
            CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.sre.co/Cache/";
            CACHE_CRASH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.sre.co/Crash/";
        } else {
            CACHE_DIR = Environment.getRootDirectory().getAbsolutePath() + "/com.sre.co/Cache/";
            CACHE_CRASH = Environment.getRootDirectory().getAbsolutePath() + "/com.sre.co/Crash/";
        }
    }

    /**
     * The static block above assigns these fields; the declarations deliberately have no
     * initializer. An initializer here would run after the block and overwrite the chosen path.
     * Being non-final, the fields can also be reassigned later at runtime.
     */
    public static String CACHE_DIR;
    public static String CACHE_CRASH;
    /**
     * Evaluated after the static block, so with mounted storage it becomes the external directory
     * plus "/com.sre.co/Cache/image". Because CACHE_DIR is not final, this is not a compile-time
     * constant. It keeps CACHE_DIR's value from that moment and does not follow later
     * reassignments. Placed above the static block, it would read null and become "nullimage".
     */
    public static final String CACHE_IMAGE = CACHE_DIR + "image";



    //列表加载数量
    public static final int PAGE_SIZE = 20;


    //***********http*************
    //**member
    public static final String URL_INIT = API_MEMBER_HEAD + "system.config.init.php?";
    //网络测试
    public static final String URL_TEST_NET = API_MEMBER_HEAD + "test.network.php?";

    //地址列表
    public static final String URL_ADDRESS = API_MEMBER_HEAD + "system.address.list.php?";
    //地址基础信息列表
    public static final String URL_GET_BASE_INFO_LIST = API_MEMBER_HEAD + "member_co/get.member.address.all.base.info.list.php?";
    //行业列表
    public static final String URL_MEMBER_INDUSTRY_LIST = API_MEMBER_HEAD + "system.industry.list.php?";
    //验证用户账号是否注册微利家用户
    public static final String URL_IS_ACE_MEMBRE = API_MEMBER_HEAD + "ace.verify.client.account.php?";
    //初始绑定微利家账号
    public static final String URL_BIND_ACE_CODE = API_MEMBER_HEAD + "ace.bind.account.start.php?";


    //视频上传签名
    public static final String       URL_TENCENT_VIDEO_UPLOAD_SIGN   =  API_MEMBER_HEAD + "common/get.tencent.video.client.upload.sign.php";


    //**co
    //登录
    public static final String URL_USER_LOGIN = API_MEMBER_HEAD + "officer.login.php?";
    //信贷员编辑手机号
    public static final String URL_EDIT_CO_PHONE = API_MEMBER_HEAD + "co/user.edit.phone.php?";
    //信贷员编辑邮箱
    public static final String URL_EDIT_CO_EMAIL = API_MEMBER_HEAD + "co/user.edit.email.php?";
    //信贷员修改头像
    public static final String URL_EDIT_CO_HEAD = API_MEMBER_HEAD + "co/user.edit.avator.php?";
    //编辑co帐号
    public static final String URL_EDIT_CO_LOGIN_ACCOUNT = API_MEMBER_HEAD + "co/user.edit.login.account.php?";
    //获取绑定账号情况
    public static final String URL_ACTIVATE_STATE = API_MEMBER_HEAD + "co/get.member.activate.list.state.php?";
    //co更改账号密码
    public static final String URL_CHANGE_PASSWORD = API_MEMBER_HEAD + "co/change.login.password.by.account.php?";


    //任务
    //查询可转账teller
    public static final String URL_GET_TELLER_LIST = API_MEMBER_HEAD + "officer.get.transfer.to.teller.list.php?";
    //转账给teller
    public static final String URL_TRANSFER_TO_TELLER = API_MEMBER_HEAD + "officer.transfer.to.teller.submit.php?";
    //分行teller列表
    public static final String URL_GET_BRANCH_TELL_LIST = API_MEMBER_HEAD + "officer.get.branch.teller.list.php?";
    //分行列表
    public static final String URL_GET_BRANCH_LIST = API_MEMBER_HEAD + "co/get.branch.list.php?";
    //任务数量
    public static final String URL_TASK_NUMBER = API_MEMBER_HEAD + "officer.get.task.summary.php?";
    //搜索用户
    public static final String URL_SEARCH_MEMBER = API_MEMBER_HEAD + "officer.search.member.php?";

    //用户信息
    //用户基础信息
    public static final String URL_BASE_INFO = API_MEMBER_HEAD + "officer.base.info.php?";
    //客户详情信息
    public static final String URL_GET_MEMBER_BASE_INFO = API_MEMBER_HEAD + "officer.get.member.detail.info.php?";


    //信贷员获取转入用户列表
    public static final String URL_GET_RECEIVE_HISTORY_LIST    = API_MEMBER_HEAD + "officer.get.receive.from.client.list.php?";
    //信贷员接收用户款项
    public static final String URL_RECEIVE_LOAN_FROM_CLIENT    = API_MEMBER_HEAD + "officer.receive.loan.from.member.php?";

    //信贷员获取拜访分类
    public static final String URL_GET_PORTFOLIO_CATEGORY_LIST = API_MEMBER_HEAD + "cbc_pms/get.visit.category.list.php?";
    //信贷员提交拜访记录
    public static final String URL_POST_VISIT_DATA = API_MEMBER_HEAD + "cbc_pms/post.visit.record.php?";
    //信贷员获取查询拜访记录
    public static final String URL_GET_VISIT_RECORD_DETAIL = API_MEMBER_HEAD + "cbc_pms/get.visit.record.detail.php?";
    //信贷员获取组织
    public static final String URL_GET_PORTFOLIO_INSTITUTION_LIST = API_MEMBER_HEAD + "cbc_pms/get.cbc.institution.list.php?";
    //信贷员获取组织成员列表
    public static final String URL_GET_PORTFOLIO_CLIENT_LIST = API_MEMBER_HEAD + "cbc_pms/get.cbc.enquiry.member.list.daily.php?";
    //信贷员获取组织成员合同列表
    public static final String URL_GET_PORTFOLIO_CLIENT_CONTRACT_LIST = API_MEMBER_HEAD + "cbc_pms/get.cbc.enquiry.member.detail.v1."
                                                                                         + "php?";




    //首页
    //首页可操作模块以及模块数量
    public static final String URL_GET_MAIN_MENU_ITEM_NUMBER = API_MEMBER_HEAD + "co/get.main.menu.item.number.php?";
    //贷款分期计划
    public static final String API_CLIENT_LOAN_INSTALLMENTSCHEMA = API_OPERATOR_HEAD_WEBVIEW + "act=report&op=loanInstallmentSchema";
    //居住地址历史
    public static final String URL_GET_MEMBER_REDIDENCE_ADDRESS_HISTOEY = API_MEMBER_HEAD + "co/get.client.residence.address.history.php?";
    //删除用户申请图片
    public static final String URL_DELELT_CLIENT_REQUEST_IAMGE = API_MEMBER_HEAD + "co/member.credit.request.delete.image.php?";
    //co任务申请登记列表
    public static final String URL_TASK_REQUEST_REGISTER_LIST = API_MEMBER_HEAD +  "co/co.get.loan.request.register.list.php?";
    /**
     * The loan request registration endpoints share the co/co. script prefix and cover listing,
     * adding, submitting, detail, deleting and three kinds of edit. Each ends with '?', so its
     * parameters follow directly.
     */
    public static final String URL_TASK_ADD_REQUEST_REGISTER = API_MEMBER_HEAD +  "co/co.add.loan.request.register.php?";

    /**
     * Submitting a registration is a separate script from adding one. Creating a registration and
     * sending it on are two distinct calls.
     */
    public static final String URL_TASK_SUBMIT_NEW_REQUEST_REGISTER =  API_MEMBER_HEAD + "co/co.submit.request.register.php?";

    //申请登记详情
    public static final String URL_TASK_REQUEST_REGISTER_DETAIL =  API_MEMBER_HEAD + "co/co.get.loan.request.register.detail.php?";

    //删除申请登记
    public static final String URL_TASK_DELETE_REQUEST_REGISTER =  API_MEMBER_HEAD + "co/co.delete.request.register.php?";

    //修改申请登记信息
    public static final String URL_TASK_EDIT_REQUEST_REGISTER =  API_MEMBER_HEAD + "co/co.edit.loan.request.register.info.php?";
    //修改申请登记职业
    public static final String URL_TASK_EDIT_REQUEST_REGISTER_OCCUPATION =  API_MEMBER_HEAD + "co/co.edit.loan.request.register.business.php?";
    //修改申请登记图片
    public static final String URL_TASK_EDIT_REQUEST_REGISTER_IMAGE =  API_MEMBER_HEAD + "co/co.edit.loan.request.register.image.php?";

    //***用户信息***
    //搜索co列表
    public static final String URL_GET_SEARCH_OFFICER_LIST = API_MEMBER_HEAD + "co/search.officer.php?";
    /**
     * Resolves to the same script as URL_GET_CO_LIST further down. They are separate constants, so
     * editing one path leaves the other unchanged.
     */
    public static final String URL_GET_STAFF_LIST = API_MEMBER_HEAD + "co/get.co.list.php?";
    //编辑用户申请
    public static final String URL_CHANGE_CLIENT_REQUEST  = API_MEMBER_HEAD + "officer.edit.member.credit.request.php?";
    /**
     * The loan category list for editing a request lives under co/, while the edit script just
     * above uses the officer. naming at the base root.
     */
    public static final String URL_CHANGE_CLIENT_GET_LOAN_CATEGORY_LIST  = API_MEMBER_HEAD + "co/get.member.loan.category.list.php?";

    //***用户 信息 合并编辑信息使用***
    //申请
    public static final String URL_GET_CLIENT_REQUEST = API_MEMBER_HEAD + "co/get.member.credit.request.setting.info.php?";
    /**
     * These two setting endpoints fetch data for the request screens, one for an existing
     * request's settings and one for the parameters of a new request.
     */
    public static final String URL_GET_ADD_INFO = API_MEMBER_HEAD + "co/get.member.add.new.credit.request.param.php?";

    /**
     * Like the other system.* scripts, this sits directly under API_MEMBER_HEAD with no co/ or
     * officer. segment.
     */
    public static final String URL_RECEIVE_ACCOUNTS = API_MEMBER_HEAD + "system.company.receive.account.php?";



    //***resource***
    //获取默认借款利息类型
    public static final String URL_CREDIT_DEFAULT_FEE     = API_MEMBER_HEAD + "co/get.member.credit.request.fee.default.php?";
    //获取利息类型列表
    public static final String URL_GET_INTEREST_FEE_TYPE  = API_MEMBER_HEAD + "co/credit.request.ifc.list.php?";
    //按贷款类型获取利息类型列表
    public static final String URL_GET_INTEREST_FEE_TYPE_CUSTOM_CODE = API_MEMBER_HEAD + "credit_request/credit.request.ifc.custom.code.list.php?";
    //新增利息
    public static final String URL_ADD_INTEREST_FEE       = API_MEMBER_HEAD + "co/credit.request.add.ifc.php?";
    //编辑利息
    public static final String URL_EDIT_INTEREST_FEE      = API_MEMBER_HEAD + "co/credit.request.edit.ifc.php?";
    //删除利息
    public static final String URL_DELETE_INTEREST_FEE    = API_MEMBER_HEAD + "co/credit.request.delete.ifc.php?";



    //手机号是否存在接口
    public static final String URL_PHONE_IS_REGISTERED = API_MEMBER_HEAD + "phone.is.registered.php?";
    //验证登入账号是否存在接口
    public static final String URL_MEMBER_LOGIN_ACCOUNT_IS_EXIST = API_MEMBER_HEAD + "member.login_account.is.exist.php?";

    //发送验证码
    public static final String URL_SIGN_UP_GET_CODE = API_MEMBER_HEAD + "phone.code.send.php?";

    //判断验证码是否正确
    public static final String URL_SIGN_UP_JUDGE_CODE = API_MEMBER_HEAD + "phone.code.verify.php?";

    //微利家注册
    public static final String URL_SIGN_UP_MEMBER = API_MEMBER_HEAD + "officer.member.phone.register.php?";
    //编辑注册信息
    public static final String URL_ADD_MEMBER_SIGN_UP_MEMBER = API_MEMBER_HEAD + "member.edit.register.info.php?";

    //设置交易密码
    public static final String URL_SET_TRADING_PASSWORD = API_MEMBER_HEAD + "officer.set.trading.password.php?";
    //设置手势密码
    public static final String URL_SET_GESTURE_PASSWORD = API_MEMBER_HEAD + "officer.set.gesture.password.php?";
    //忘记手势密码
    public static final String URL_FORGOT_GESTURE_PASSWORD = API_MEMBER_HEAD + "officer.forgot.gesture.password.php?";
    //校验客户登入密码
    public static final String URL_VERIFY_LOGIN_PASSWORD = API_MEMBER_HEAD + "officer.verify.login.password.php?";
    //修改登录密码
    public static final String URL_RESET_LOGIN_PASSWORD = API_MEMBER_HEAD + "officer.edit.login.password.php?";
    //编辑居住地址
    public static final String URL_UPLOAD_MEMBER_REDIDENCE_ADDRESS = API_MEMBER_HEAD + "officer.edit.member.residence.place.php?";

    //用户登出
    public static final String URL_USER_LOGOUT = API_MEMBER_HEAD + "officer.logout.php?";

    //CO版本更新
    public static final String URL_VERSION_UPDATE = API_MEMBER_HEAD + "app.version.php?app_name=credit_officer";

    //获取员工搜索列表
    public static final String URL_GET_CO_LIST = API_MEMBER_HEAD + "co/get.co.list.php?";

    //获取首页列表
    public static final String URL_GET_CLIENT_HOME_LIST = API_MEMBER_HEAD + "officer.followed.member.php?";


    //获取贷款类型或者合同编号
    public static final String URL_GET_CUSTOM_CODE_INFO = API_MEMBER_HEAD + "co/officer.get.member.custom.code.info.php?";
    //获取贷款合同或者类型
    public static final String URL_GET_CUSTOM_CONTRACT_LIST = API_MEMBER_HEAD + "co/officer.get.member.credit.request.contract.code.list.php?";
    //提交修改
    public static final String URL_EDIT_CUSTOM_CODE_INFO = API_MEMBER_HEAD + "co/officer.submit.member.custom.code.php?";
    //提交修改co
    public static final String URL_SUBMIT_CUSTOM_CONTRACT_EDIT = API_MEMBER_HEAD + "co/officer.submit.credit.request.contract.code.php?";
    //获取合同详情列表
    public static final String URL_CUSTOM_CONTRACT_DETAIL = API_MEMBER_HEAD + "co/officer.get.member.credit.request.contract.code.info.php?";

    //**member
    //首页上班登记
    public static final String URL_SIGN_IN_LOCATION = API_MEMBER_HEAD + "co.sign.in.php?";
    //上班打卡详情
    public static final String URL_SIGN_IN_DETAIL = API_MEMBER_HEAD + "co.sign.in.footprint.php?";
    //上班打卡列表
    public static final String URL_SIGN_IN_LIST = API_MEMBER_HEAD + "co.get.footprint.list.php?";


    //*****资产评估********
    //提交资产评估
    public static final String URL_SUB_ASSETS_EVALUATE = API_MEMBER_HEAD + "officer.submit.member.assets.evaluate.php?";
    //更新资产状态
    public static final String URL_UPDATE_MEMBER_ASSETS_STATE = API_MEMBER_HEAD + "officer.update.member.asset.state.php?";
    //获取资产evaluate
    public static final String URL_GET_MEMBER_EVALUATE_LIST = API_MEMBER_HEAD + "officer.get.member.assets.evaluate.php?";
    //获取资产evaluate历史
    public static final String URL_GET_MEMBER_EVALUATE_HISTORY_LIST = API_MEMBER_HEAD + "officer.get.member.asset.evaluate.history.php?";
    //获取资产列表
    public static final String URL_ALL_ASSETS_LIST  = API_MEMBER_HEAD + "officer.get.member.assets.list.php?";





    //获取资产分页列表
    public static final String URL_ASSETS_LIST_PAGE  = API_MEMBER_HEAD + "member_co/get.member.assets.page.list.php?";
    //获取详情
    public static final String URL_MEMBER_ASSETS_DETAIL   = API_MEMBER_HEAD + "officer.get.member.asset.detail.info.php?";

    //*****进账*******
    public static final String URL_GET_OFFICER_FLOW = API_MEMBER_HEAD + "officer.get.passbook.flow.by.type.php?";

    //*****用户基础信息编辑 等信息*******
    //帮助文档list
    public static final String URL_GET_DOCUMENT_LIST = API_MEMBER_HEAD + "co/get.client.document.required.help.php?";
    //证件信息
    public static final String URL_MEMBER_CRWDIT_LIST = API_MEMBER_HEAD + "officer.get.member.cert.result.php?";
    //证件信息提交
    public static final String URL_PERSONAL_FILE_ADD = API_MEMBER_HEAD + "co/submit.member.profile.cert.v2.php?";
    /**
     * The personal-file list and history read results under co/. Submitting goes through the v2
     * script just above this group.
     */
    public static final String URL_PERSONAL_FILE_LIST = API_MEMBER_HEAD + "co/get.member.personal.cert.result.php?";
    public static final String URL_PERSONAL_FILE_HISTORY = API_MEMBER_HEAD + "co/get.member.cert.history.php?";

    //*****接收用户家属列表*******//
    public static final String URL_GET_RELATIVE_LIST = API_MEMBER_HEAD + "officer.get.member.relative.list.php?";
    /**
     * Resolves to the same script as URL_GET_MEMBER_INCOME_SALARY_LIST further down. The two
     * constants must be edited separately to stay equal.
     */
    public static final String URL_GET_INCOME_SALARY_LIST = API_MEMBER_HEAD + "officer.get.last.member.income.salary.php?";

    //发生紧急情况的时候，后台接受log
    public static final String URL_UPLOAD_ERROR = API_MEMBER_HEAD + "co/upload.error.log.php?";
    //上传app日志
    public static final String UPLOAD_ERROR_LOG = API_MEMBER_HEAD + "co/add.co.app.log.php";
    //上传营业照片
    public static final String URL_UPLOAD_BUSINESS = API_MEMBER_HEAD + "officer.submit.member.business.scene.php?";
    //获取居住地址
    public static final String URL_GET_MEMBER_REDIDENCE_ADDRESS = API_MEMBER_HEAD + "officer.get.member.residence.place.php?";
    //获取营业照片
    public static final String URL_GET_MEMBER_BUSINESS_SCENE = API_MEMBER_HEAD + "officer.get.member.business.scene.php?";
    //删除营业照片
    public static final String URL_DELETE_MEMBER_BUSINESS_SCENE = API_MEMBER_HEAD + "officer.delete.business.scene.php?";
    /**
     * Same script as URL_DELETE_MEMBER_BUSINESS_SCENE above. Changing one constant does not change
     * the other.
     */
    public static final String URL_DELETE_BUSINESS_PIC = API_MEMBER_HEAD + "officer.delete.business.scene.php?";
    //修改居住地址
    public static final String URL_UPLOAD_MEMBER_REDIDENCE_ADDRESS_LOCATION = API_MEMBER_HEAD + "co/edit.client.address.map.info.php?";
    //编辑居住地图片
    public static final String URL_EDIT_MEMBER_RESIDENCE_IMAGE  = API_MEMBER_HEAD + "co/edit.member.residence.place.image.php?";
    //****************资产评估****************//
    public static final String URL_ASSETS_OTHER_SAME = API_OPERATOR_HEAD_WEBVIEW + "act=report&op=showSameAssetSnList";
    /**
     * Write-off endpoints come in two parallel families, current and old. They differ by an old
     * segment in each script name, for example get.check.write.off.list against
     * get.check.write.off.old.list. Each family has submit, list, detail, log history, log detail
     * and add-log scripts.
     */
    public static final String URL_SUBMIT_WRITE_OFF_DETAIL_INFO = API_MEMBER_HEAD + "co/submit.write.off.contract.info.php?";
    public static final String URL_SUBMIT_OLD_WRITE_OFF_DETAIL_INFO = API_MEMBER_HEAD + "co/submit.write.off.old.info.php?";
    public static final String URL_GET_OLD_WRITE_OFF_LOG_HISTORY = API_MEMBER_HEAD + "co/get.write.off.old.log.list.php?";
    public static final String URL_ADD_OLD_WRITE_OFF_LOG = API_MEMBER_HEAD + "co/submit.write.off.old.trace.log.php?";
    public static final String URL_GET_OLD_WRITE_OFF_LOG_DETAIL = API_MEMBER_HEAD + "co/get.write.off.old.log.detail.php?";
    public static final String URL_GET_WRITE_OFF_LOG_DETAIL = API_MEMBER_HEAD + "co/get.write.off.contract.log.detail.php?";
    public static final String URL_GET_WRITE_OFF_LOG_HISTORY = API_MEMBER_HEAD + "co/get.write.off.contract.log.list.php?";
    public static final String URL_ADD_WRITE_OFF_LOG = API_MEMBER_HEAD + "co/submit.write.off.contract.trace.log.php?";
    /**
     * The list and detail scripts for both write-off families use the get.check. prefix, like the
     * falling-due and overdue lists that follow.
     */
    public static final String URL_GET_WRITE_OFF_LIST = API_MEMBER_HEAD + "co/get.check.write.off.list.php?";
    public static final String URL_GET_OLD_WRITE_OFF_LIST = API_MEMBER_HEAD + "co/get.check.write.off.old.list.php?";
    public static final String URL_GET_WRITE_OFF_DETAIL = API_MEMBER_HEAD + "co/get.check.write.off.detail.php?";
    public static final String URL_GET_OLD_WRITE_OFF_DETAIL = API_MEMBER_HEAD + "co/get.check.write.off.old.detail.php?";
    /**
     * Falling-due endpoints provide a list, a detail, a trace-log list, a log submit and a log
     * detail. All are under co/ and each ends with '?'.
     */
    public static final String URL_GET_FALLING_DUE_LIST = API_MEMBER_HEAD + "co/get.check.falling.due.list.php?";
    public static final String URL_GET_FALLING_DUE_DETAIL = API_MEMBER_HEAD + "co/get.check.falling.due.detail.php?";
    public static final String URL_GET_FALLING_DUE_LOG_LIST = API_MEMBER_HEAD + "co/get.check.falling.due.trace.log.list.php?";
    public static final String URL_SUBMIT_FALLING_DUE_LOG = API_MEMBER_HEAD + "co/submit.falling.due.trace.log.php?";
    public static final String URL_GET_FALLING_DUE_LOG_DETAIL = API_MEMBER_HEAD + "co/get.check.falling.due.trace.log.detail.php?";
    /**
     * The overdue family names its log scripts differently from falling-due: a task log list for
     * searching, a dun-info submit and a dun log detail.
     */
    public static final String URL_GET_OVERDUE_LIST = API_MEMBER_HEAD + "co/get.check.overdue.list.php?";
    public static final String URL_GET_OVERDUE_DETAIL = API_MEMBER_HEAD + "co/get.check.overdue.detail.php?";
    public static final String URL_GET_OVERDUE_LOG_LIST_SEARCH = API_MEMBER_HEAD + "co/get.overdue.task.log.list.php?";
    public static final String URL_SUBMIT_OVERDUE_LOG = API_MEMBER_HEAD + "co/submit.overdue.contract.dun.info.php?";
    public static final String URL_GET_OVERDUE_LOG_DETAIL = API_MEMBER_HEAD + "co/get.overdue.dun.log.detail.php?";
    /**
     * Family endpoints start with a summary and a member detail. Members, transport, education and
     * work experience each have add, edit and delete scripts. Indoor images and member images have
     * only add and delete, so changing an image means deleting it and adding another.
     */
    public static final String URL_GET_FAMILY_SURVEY = API_MEMBER_HEAD + "co/get.member.family.summary.data.php?";
    public static final String URL_GET_FAMILY_MEMBER_DETAIL = API_MEMBER_HEAD + "co/get.family.member.detail.info.php?";
    public static final String URL_DELETE_FAMILY_MEMBERS = API_MEMBER_HEAD + "co/delete.member.family.member.php?";
    public static final String URL_EDIT_FAMILY_MEMBERS_BASIC_INFO = API_MEMBER_HEAD + "co/edit.member.family.member.info.php?";
    public static final String URL_ADD_FAMILY_MEMBERS = API_MEMBER_HEAD + "co/member.family.members.add.php?";
    public static final String URL_EDIT_FAMILY_TRANSPORT = API_MEMBER_HEAD + "co/edit.member.family.transport.info.php?";
    public static final String URL_ADD_FAMILY_TRANSPORT = API_MEMBER_HEAD + "co/member.family.transport.add.php?";
    public static final String URL_DELETE_FAMILY_TRANSPORT = API_MEMBER_HEAD + "co/delete.member.family.transport.php?";
    public static final String URL_DELETE_FAMILY_INDOOR_IMAGE = API_MEMBER_HEAD + "co/delete.member.family.image.php?";
    public static final String URL_ADD_FAMILY_INDOOR_IMAGE = API_MEMBER_HEAD + "co/member.family.image.add.php?";
    public static final String URL_EDIT_FAMILY_MEMBERS_EDUCATION = API_MEMBER_HEAD + "co/edit.family.member.education.php?";
    public static final String URL_DELETE_FAMILY_MEMBERS_EDUCATION = API_MEMBER_HEAD + "co/delete.family.member.education.php?";
    public static final String URL_ADD_FAMILY_MEMBERS_EDUCATION = API_MEMBER_HEAD + "co/add.family.member.education.php?";
    public static final String URL_EDIT_FAMILY_MEMBERS_WORK_EXPERIENCE = API_MEMBER_HEAD + "co/edit.family.member.work.php?";
    public static final String URL_DELETE_FAMILY_MEMBERS_WORK_EXPERIENCE = API_MEMBER_HEAD + "co/delete.family.member.work.php?";
    public static final String URL_ADD_FAMILY_MEMBERS_WORK_EXPERIENCE = API_MEMBER_HEAD + "co/add.family.member.work.php?";
    public static final String URL_DELETE_FAMILY_MEMBERS_IMAGE = API_MEMBER_HEAD + "co/delete.family.member.image.php?";
    public static final String URL_ADD_FAMILY_MEMBERS_IMAGE = API_MEMBER_HEAD + "co/add.family.member.image.php?";



    //新增财产
    public static final String URL_ASSETS_ADD = API_MEMBER_HEAD + "co/submit.member.asset.cert.v2.php?";
    //添加额外财产文件
    public static final String URL_ADD_ASSETS_OTHRT_IMAGE = API_MEMBER_HEAD + "co/member.asset.add.extend.image.php?";
    //删除财产文件
    public static final String URL_DELETE_ASSETS_IMG = API_MEMBER_HEAD + "co/member.asset.image.delete.php?";
    // 图库图片组删除
    public static final String URL_DELETE_ASSETS_LIB_GROUP_IMAGE = API_MEMBER_HEAD + "co/user.picture.lib.delete.group.image.php?";
    // 图库图片删除
    public static final String URL_DELETE_ASSETS_LIB_IMAGE = API_MEMBER_HEAD + "co/user.picture.lib.delete.image.php?";
    // 图库图片获取
    public static final String URL_GET_ASSETS_LIB_IMAGE = API_MEMBER_HEAD + "co/user.picture.lib.get.images.php?";
    //move image to other asset
    public static final String URL_COPY_MEMBER_ASSETS = API_MEMBER_HEAD + "co/member.asset.copy.php?";
    //获取asset select list
    public static final String URL_CLIENT_GET_ASSET_SELECT_LIST = API_MEMBER_HEAD + "co/get.member.asset.list.v3.php?";
    //新增申请
    public static final String URL_ADD_CLIENT_REQUEST_ASSETS = API_MEMBER_HEAD + "co/member.credit.request.add.asset.php?";
    //删除申请资产
    public static final String URL_CLIENT_REQUEST_DELETE_ASSET = API_MEMBER_HEAD + "co/member.credit.request.delete.asset.php?";
    //新增申请图片
    public static final String URL_ADD_CLIENT_REQUEST_IMAGE = API_MEMBER_HEAD + "co/member.credit.request.add.image.php?";
    //新增申请添加或上传图
    public static final String URL_CLIENT_REQUEST_ADD_ASSETS_AND_IMAGE = API_MEMBER_HEAD + "co/member.credit.request.add.asset.or.image.php?";
    //信贷员客户申请列表
    public static final String URL_GET_CLIENT_REQUEST_LIST = API_MEMBER_HEAD + "co/get.member.credit.request.list.v3.php?";
    //信贷员查看申请详情
    public static final String URL_GET_CLIENT_REQUEST_DETAIL = API_MEMBER_HEAD + "co/get.member.credit.request.detail.v2.php?";
    //获取申请抵押资产
    public static final String URL_GET_REQUEST_MORTGAGE_ASSET = API_MEMBER_HEAD + "co/get.credit.request.mortgage.asset.php?";
    //提交申请抵押资产
    public static final String URL_SUBMIT_REQUEST_ASSET_SELECT = API_MEMBER_HEAD + "co/edit.credit.request.mortgage.asset.php?";
    //co提交申请成为真实资产
    public static final String URL_SUBMIT_ASSET_TO_REAL_ESTATE = API_MEMBER_HEAD + "co/member.credit.request.submit.real.estate.php?";
    //co提交客户申请审核
    public static final String URL_SUBMIT_CLIENT_REQUEST_TO_AUDIT = API_MEMBER_HEAD + "co/member.credit.request.submit.to.audit.php?";
    //co取消提交客户申请审核
    public static final String URL_CANCEL_CLIENT_REQUEST_TO_AUDIT = API_MEMBER_HEAD + "co/member.credit.request.cancel.submit.to.audit.php?";
    //co获取担保人接口
    public static final String URL_GET_GUARANTEE_LIST = API_MEMBER_HEAD + "co/member.relative.get.list.v3.php?";
    //co添加担保人
    public static final String URL_RELATIVE_ADD_GUARANTEE_V2 = API_MEMBER_HEAD + "co/member.relative.add.v3.php?";
    //co更新担保人
    public static final String URL_EDIT_GUARANTEE_V2 = API_MEMBER_HEAD + "co/member.relative.edit.info.php?";

    //co添加担保人
    public static final String URL_RELATIVR_ADD_GUARANTEE = API_MEMBER_HEAD + "co/member.relative.add.v3.php?";
    //co申请添加担保人
    public static final String URL_ADD_GUARANTEE = API_MEMBER_HEAD + "co/member.credit.request.add.relative.v2.php?";
    //co编辑担保人
    public static final String URL_EDIT_GUARANTEE = API_MEMBER_HEAD + "co/member.credit.request.edit.relative.v2.php?";
    //co删除申请担保人
    public static final String URL_REMOVE_GUARANTEE_RELATIVE = API_MEMBER_HEAD + "co/member.credit.request.remove.relative.v3.php?";
    //co删除担保人
    public static final String URL_DELETE_GUARANTEE = API_MEMBER_HEAD + "co/member.relative.delete.php?";
    //co获取担保人文件信息
    public static final String URL_GUARANTEE_FILE_DETAIL = API_MEMBER_HEAD + "co/member.relative.detail.info.php?";
    //co获取担保人证件类型
    public static final String URL_GUARANTEE_FILE = API_MEMBER_HEAD + "co/get.member.relative.profile.cert.type.php?";
    //co获取文件证书结果
    public static final String URL_GUARANTEE_CERT_FILE = API_MEMBER_HEAD + "co/member.relative.get.profile.result.by.type.php";
    //co提交--文件证书列表
    public static final String URL_SUB_GUARANTEE_FILE = API_MEMBER_HEAD + "co/member.relative.profile.cert.submit.php?";


    //更新申请资产中担保人
    public static final String URL_UPDATE_GUARANTEE_RELATIVE_LIST = API_MEMBER_HEAD + "co/member.credit.request.add.relative.v3.php?";
    //co申请流程提交资产上面编辑类型
    public static final String URL_EDIT_MEMBER_ASSETS_RELATIVE = API_MEMBER_HEAD + "co/edit.member.asset.relative.php?";
    //co修改资产的星级
    public static final String URL_EDIT_ASSET_STAR = API_MEMBER_HEAD + "co/edit.asset.grade.star.php?";
    //co修改资产地址
    public static final String URL_EDIT_ASSETS_ADDRESS = API_MEMBER_HEAD + "co/edit.member.asset.address.php?";
    //co编辑资产地址
    public static final String URL_EDIT_ASSET_ADDRESS = API_MEMBER_HEAD + "co/co.edit.asset.address.php?";
    //co获取资产地址扩展列表
    public static final String URL_GET_ASSET_ADDRESS_EXTEND_LIST = API_MEMBER_HEAD + "co/co.get.asset.address.extend.list.php?";
    //co按营业获取资产地址
    public static final String URL_GET_ASSET_BUSINESS_ADDRESS_LIST = API_MEMBER_HEAD + "co/co.get.asset.address.detail.by.business.php?";
    //co按营业提交资产地址
    public static final String URL_SUBMIT_ASSET_BUSINESS_ADDRESS = API_MEMBER_HEAD + "co/co.edit.asset.address.by.business.php?";

    //co 删除资产
    public static final String URL_DELETE_MEMBER_ASSETS_FILE = API_MEMBER_HEAD + "officer.delete.member.asset.php?";
    //co 获取房屋租赁维护历史
    public static final String URL_GET_CLIENT_ASSETS_RENTAL = API_MEMBER_HEAD + "officer.get.last.member.asset.rental.research.php?";
    //co 获取居住历史记录
    public static final String URL_GET_MEMBER_REDIDENCE = API_MEMBER_HEAD + "officer.get.member.residence.place.php?";
    //co 获取收入信息
    public static final String URL_GET_MEMBER_IMCOME_BUSSINESS_INFO = API_MEMBER_HEAD + "officer.get.last.member.income.business.research.php?";
    //co 获取行业列表
    public static final String URL_GET_MEMBER_INCOME_BUSINESS_LIST = API_MEMBER_HEAD + "officer.get.member.industry.list.php?";
    //co 获取工作收入
    public static final String URL_GET_MEMBER_INCOME_SALARY_LIST = API_MEMBER_HEAD + "officer.get.last.member.income.salary.php?";
//co 删除工作收入
    public static final String URL_DELETE_INCOME_SALARY = API_MEMBER_HEAD + "officer.delete.member.income.salary.php?";
    //co 删除business信息接口
    public static final String URL_DELETE_MEMBER_INCOME_BUSINESS = API_MEMBER_HEAD + "co/member.income.business.delete.php?";

//co 提交个人资产评估
    public static final String URL_SUB_ASSETS_RESEARCH = API_MEMBER_HEAD + "co/member.asset.add.survey.info.php?";

    // co 根据id获取评估信息
    public static final String URL_GET_ASSET_SURVEY_LIST = API_MEMBER_HEAD + "co/member.asset.social.survey.list.php?";
    // co 根据id获取本次详情
    public static final String URL_GET_ASSET_SURVEY_DETAIL = API_MEMBER_HEAD + "co/get.credit.request.asset.research.data.php?";
    // 删除图像
    public static final String URL_DELETE_ASSET_SURVEY_IMAGE = API_MEMBER_HEAD + "co/delete.credit.request.asset.research.image.php?";
    // 添加图像
    public static final String URL_ADD_ASSET_SURVEY_IMAGE = API_MEMBER_HEAD + "co/add.credit.request.asset.research.image.php?";
    // 添加图片 图库
    public static final String URL_ADD_ASSETS_LIB_IMAGE = API_MEMBER_HEAD + "co/user.picture.lib.add.image.asset.php?";
    // 更新详情信息
    public static final String URL_UPDATE_ASSET_SURVEY = API_MEMBER_HEAD + "co/member.asset.social.survey.add.php?";
    // 删除评估
    public static final String URL_DELETE_ASSET_SURVEY = API_MEMBER_HEAD + "co/member.asset.social.survey.delete.php?";
    // 客户社会调查列表
    public static final String URL_GET_MEMBER_SOCIAL_SURVEY_LIST = API_MEMBER_HEAD + "co/get.member.social.survey.list.php?";
    // 添加客户社会调查
    public static final String URL_MEMBER_ADD_SOCIAL_SURVEY = API_MEMBER_HEAD + "co/member.social.survey.add.php?";


    //co提交修改收入信息
    public static final String URL_SUB_MEMBER_IMCOME_BUSSINESS_INFO = API_MEMBER_HEAD + "co/submit.member.income.business.v2.php?";
    //co添加收入信息
    public static final String URL_ADD_MEMBER_INCOME_BUSINESS_INFO = API_MEMBER_HEAD + "co/get.member.income.business.add.data.php?";
    //co获取商业信息详情
    public static final String URL_EDIT_MEMBER_INCOME_BUSINESS_INFO = API_MEMBER_HEAD + "co/get.member.income.business.research.detail.php?";
    //co编辑商业地址
    public static final String URL_EDIT_MEMBER_INCOME_BUSINESS_ADDRESS = API_MEMBER_HEAD + "co/edit.member.business.address.php?";

    //co提交收入信息
    public static final String URL_SUB_MEMBER_INCOME_SALARY = API_MEMBER_HEAD + "co/submit.member.income.salary.v2.php?";
    //co编辑收入信息
    public static final String URL_EDIT_MEMBER_INCOME_SALARY = API_MEMBER_HEAD + "co/edit.member.income.salary.v2.php?";
    //co编辑雇主地址
    public static final String URL_EDIT_MEMBER_INCOME_SALARY_ADDRESS = API_MEMBER_HEAD + "co/edit.member.income.salary.address.php?";

    //co添加会员附件
    public static final String URL_SUB_EXTEND_ATTACHMENT_LIST = API_MEMBER_HEAD + "co/submit.member.attachment.research.v2.php?";
    //co获取会员附件
    public static final String URL_GET_EXTEND_ATTACHMENT_LIST = API_MEMBER_HEAD + "officer.get.member.attachment.list.php?";
    //co编辑会员附件
    public static final String URL_EDIT_EXTEND_ATTACHMENT_LIST = API_MEMBER_HEAD + "co/edit.member.attachment.research.v2.php?";
    // 删除会员附件
    public static final String URL_DELETE_EXTEND_ATTACHMENT = API_MEMBER_HEAD + "officer.delete.member.attachment.php?";



    // 资产租赁调查
    public static final String URL_EDIT_CLIENT_ASSETS_RENTAL = API_MEMBER_HEAD + "co/edit.asset.rental.research.v2.php?";
    /**
     * Rental research uses v2 co/ scripts for edit and submit, while delete uses an unversioned
     * officer. script at the base root.
     */
    public static final String URL_DELETE_CLIENT_ASSETS_RENTAL = API_MEMBER_HEAD + "officer.delete.member.asset.rental.research.php?";
    public static final String URL_SUB_CLIENT_ASSETS_RENTAL = API_MEMBER_HEAD + "co/submit.asset.rental.research.v2.php?";

    //推广
    public static final String URL_GET_PROMOTION_LIST = API_MEMBER_HEAD + "co/client.promotion.get.list.php?";
    /**
     * The promotion group offers list, detail, add and edit scripts only. It has no delete script.
     */
    public static final String URL_GET_PROMOTION_DETAIL = API_MEMBER_HEAD + "co/client.promotion.get.detail.info.php?";
    public static final String URL_ADD_NEW_PROMOTION = API_MEMBER_HEAD + "co/client.promotion.add.new.php?";
    public static final String URL_EDIT_PROMOTION = API_MEMBER_HEAD + "co/client.promotion.edit.info.php?";

    //文档库
    public static final String URL_LIB_GET_DOCUMENT_LIB_LIST = API_MEMBER_HEAD + "co/user.get.document.lib.list.php?";
    /**
     * Document library scripts use the user.document.lib. prefix for create, delete and edit. The
     * list script uses user.get.document.lib.
     */
    public static final String URL_LIB_CREDIT_DOCUMENT_LIB = API_MEMBER_HEAD + "co/user.document.lib.create.php?";
    public static final String URL_LIB_DELETE_DOCUMENT_LIB = API_MEMBER_HEAD + "co/user.document.lib.delete.php?";
    public static final String URL_USER_DOCUMENT_LIB_EDIT = API_MEMBER_HEAD + "co/user.document.lib.edit.php?";
    //位置库
    public static final String URL_LIB_LOCATION_ADD = API_MEMBER_HEAD + "co/user.location.lib.add.php?";
    /**
     * The location library has add, delete and list scripts. There is no edit, so changing an
     * entry means deleting it and adding another.
     */
    public static final String URL_LIB_LOCATION_DELETE = API_MEMBER_HEAD + "co/user.location.lib.delete.php?";
    public static final String URL_LIB_LOCATION_LIST = API_MEMBER_HEAD + "co/user.location.lib.get.list.php?";
    //图片库
    public static final String URL_LIB_PICTURE_ADD = API_MEMBER_HEAD + "co/user.picture.lib.add.image.v2.php?";
    /**
     * URL_LIB_PICTURE_DELETE is the same script as URL_DELETE_ASSETS_LIB_IMAGE, and
     * URL_LIB_PICTURE_LIST is the same as URL_GET_ASSETS_LIB_IMAGE. Each pair must be edited
     * together to stay equal.
     */
    public static final String URL_LIB_PICTURE_DELETE = API_MEMBER_HEAD + "co/user.picture.lib.delete.image.php?";
    public static final String URL_LIB_PICTURE_LIST = API_MEMBER_HEAD + "co/user.picture.lib.get.images.php?";
    //视频库
    public static final String URL_LIB_VIDEO_ADD = API_MEMBER_HEAD + "co/user.video.lib.add.php?";
    /**
     * The video library has add, delete and list scripts, separate from the video info scripts
     * below.
     */
    public static final String URL_LIB_VIDEO_DELETE = API_MEMBER_HEAD + "co/user.video.lib.delete.php?";
    public static final String URL_LIB_VIDEO_LIST = API_MEMBER_HEAD + "co/user.video.lib.get.list.php?";

    //视频信息
    public static final String URL_VIDEO_INFO_UPLOAD = API_MEMBER_HEAD + "co/co.videos.add.php?";
    /**
     * Video info uses its own co/co. scripts for upload, list and delete, distinct from the user
     * video library paths.
     */
    public static final String URL_VIDEO_INFO_LIST = API_MEMBER_HEAD + "co/co.video.list.php?";
    public static final String URL_VIDEO_INFO_DELETE = API_MEMBER_HEAD + "co/co.video.delete.php?";

    /**
     * Support tasks live under the trace_log/ folder instead of co/, as do the detail-params and
     * search-item scripts further down.
     */
    public static final String URL_GET_SUPPORT_TASK_ITEM = API_MEMBER_HEAD + "trace_log/get.support.task.list.php?";


    /**
     * Unlike its neighbours, this vehicle tracking list has no trailing '?'. Any query a caller
     * adds to it must supply its own '?' separator.
     */
    public static final String URL_GET_VEHICLE_TRACKING_LIST = API_MEMBER_HEAD + "schedule_task/get.schedule.task.asset.list.php";
    /**
     * The other vehicle tracking scripts sit under schedule_task/ and end with '?'. They cover the
     * detail, adding a log, log history, log detail and the configuration for adding a log.
     */
    public static final String URL_GET_VEHICLE_TRACKING_DETAIL = API_MEMBER_HEAD + "schedule_task/get.schedule.task.asset.detail.php?";
    public static final String URL_SUBMIT_VEHICLE_TRACKING_LOG = API_MEMBER_HEAD + "schedule_task/add.vehicle.tracking.log.php?";
    public static final String URL_GET_VEHICLE_TRACKING_LOG_HISTORY_LIST = API_MEMBER_HEAD + "schedule_task/get.vehicle.tracking.history.log.list.php?";
    public static final String URL_GET_VEHICLE_TRACKING_LOG_DETAIL = API_MEMBER_HEAD + "schedule_task/get.vehicle.tracking.history.log.detail.php?";
    public static final String URL_GET_VEHICLE_TRACKING_ADD_LOG_CONFIG = API_MEMBER_HEAD + "schedule_task/get.vehicle.log.detail.php?";

    /**
     * The loan follow-up scripts cover the detail, image deletion, the list, adding an entry and
     * submitting it for audit. Adding and submitting are separate calls.
     */
    public static final String URL_GET_FOLLOW_UP_DETAIL = API_MEMBER_HEAD + "co/get.loan.follow.up.log.detail.php?";
    public static final String URL_DELETE_FOLLOW_UP_PIC = API_MEMBER_HEAD + "co/loan.follow.up.log.image.delete.php?";
    public static final String URL_GET_FOLLOW_UP_LIST = API_MEMBER_HEAD + "co/get.loan.follow.up.log.list.php?";
    public static final String URL_ADD_FOLLOW_UP = API_MEMBER_HEAD + "co/loan.follow.up.log.add.php?";
    public static final String URL_SUBMIT_FOLLOW_UP = API_MEMBER_HEAD + "co/loan.follow.up.log.submit.audit.php?";

    //获得详情需要的拼接内容
    public static final String URL_GET_SUPPORT_TASK_DETAIL_PARAMS = API_MEMBER_HEAD + "trace_log/check.support.task.detail.params.php?";
    //以及列表的所需要的分类
    public static final String URL_GET_SUPPORT_TASK_SEARCH_ITEM = API_MEMBER_HEAD + "trace_log/get.support.task.search.item.php?";
    //到期与逾期搜索项
    public static final String URL_GET_OVERDUE_FALLING_DETAIL = API_MEMBER_HEAD + "trace_log/get.falling.and.overdue.search.item.php?";
    //逾期合同列表
    public static final String URL_GET_CONTRACT_OVERDUE_LIST = API_MEMBER_HEAD + "officer.get.overdue.contract.list.info.php?";





    //客户指纹采集
    public static final String URL_COLLECT_FINGERPRINT_LIST = API_MEMBER_HEAD + "co/get.member.collect.fingerprint.by.co.php?";
    /**
     * Fingerprint collection comes in two pairs, each a list fetch and a submit: one for the
     * client and one for the guarantor, whose scripts carry a relative segment.
     */
    public static final String URL_SUBMIT_COLLECT_FINGERPRINT = API_MEMBER_HEAD + "co/submit.member.collect.fingerprint.by.co.php?";
//担保人指纹采集
    public static final String URL_GUARANTEE_COLLECT_FINGERPRINT_LIST = API_MEMBER_HEAD + "co/get.member.relative.collect.fingerprint.by.co.php?";
    //担保人提交指纹采集
    public static final String URL_GUARANTEE_SUBMIT_COLLECT_FINGERPRINT = API_MEMBER_HEAD + "co/submit.member.relative.collect.fingerprint.by.co.php?";
}
