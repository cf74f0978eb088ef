/*
 * Gathers the community server's endpoints as string constants, each formed by appending a path to
 * Api_prefix, so changing that prefix moves every relative endpoint together. Paths ending in '?'
 * are ready to have a query string appended directly; the others are used as they stand. Two
 * constants skip the prefix: the access-token one is a complete URL of its own, and the
 * sticker-report one is only a parameter fragment. The interface also declares the single callback
 * through which an implementer receives a request's tag, status and JSON reply, and implementers
 * see every constant without qualification.
 */
package com.fennezo.videoeditor.videomaker.VsCommunity.Api;

//
//  VSApiInterFace.java
//
//  Api集合接口
//
//
public interface VSApiInterFace {

	//服务器域名
	public static final String Api_prefix = "";

	//登录
	public static final String ACTION_ID_LOGIN = Api_prefix+"/user/login.htm";

	//注销
	public static final String ACTION_ID_LOGOUT = Api_prefix+"/user/logout.htm";

	//注册
	public static final String ACTION_ID_REGISTER = Api_prefix+"/user/register.htm";

	//分享
	public static final String ACTION_ID_SHARE = Api_prefix+"/video/videoOperation.htm";

	//find password
	public static final String ACTION_ID_FIND_PASSWORD = Api_prefix+"/user/forgetPswd.htm";

	//用户通过帐号注册的修改密码
	public static final String ACTION_ID_MODIFY_PASSWORD = Api_prefix+"/user/updatePassword.htm";

	/**
	 * Same value as ACTION_ID_MODIFY_PASSWORD, so both names reach one endpoint. The same pairing
	 * holds for ACTION_ID_SHARE with ACTION_ID_VIDEO_PLAY, and for ACTION_ID_GET_USER_MESSAGE_LIST
	 * with ACTION_ID_OPEN_USER_MESSAGE. Each is a compile-time constant built only from static
	 * final strings, so equal values are interned and compare equal even with ==. Code that
	 * compares or switches on these strings therefore cannot tell the paired names apart.
	 */
	public static final String ACTION_ID_UPDATE_PASSWORD = Api_prefix+"/user/updatePassword.htm";

	//查看个人信息页
	public static final String ACTION_ID_SELECT_USER_INFO_PAGE = Api_prefix+"/user/visitUserPage.htm";

	//上传用户信息
	public static final String ACTION_ID_USER_INFO_PAGE_UPLOADING = Api_prefix+"/user/updateUser.htm";

	//上传用户头像
	public static final String ACTION_ID_USER_INFO_PAGE_UPLOADING_HEARD = Api_prefix+"/user/156/uploadIcon.htm";

	//查询是否绑定用户
	public static final String ACTION_ID_BOUND_USER_INFO = Api_prefix+"/user/boundUserInfo.htm";

	//获取竞赛列表
	public static final String ACTION_ID_GET_VS_CONTEST_LIST = Api_prefix+"/featrue/getHomepageData.htm";

	//获取视频上传时视频ID
	public static final String ACTION_ID_GET_UPLOAD_VIDEO_ID = Api_prefix+"/video/preAddVideo.htm";

	//分享完成并上传结果
	public static final String ACTION_ID_SHARE_RESULT_UPLOADING = Api_prefix+"/video/addVideo.htm";

	//得到竞赛信息 
	public static final String ACTION_ID_GET_CATEGORY_INFO = Api_prefix+"/contest/getCategoryInfo.htm";

	//得到主题所有参赛视频列表——最热
	public static final String ACTION_ID_GET_CATEGORY_VIDEO_HOTLIST = Api_prefix+"/video/getCategoryVideoHotList.htm";

	//得到主题所有参赛视频列表——最近
	public static final String ACTION_ID_GET_CATEGORY_VIDEO_RECENTLIST = Api_prefix+"/video/getCategoryVideoRecentList.htm";

	//得到主题所有参赛视频列表——编辑推荐
	public static final String ACTION_ID_GET_CATEGORY_VIDEO_RECOMMENDLIST = Api_prefix+"/video/getCategoryVideoRecommendList.htm";

	//得到用户已上传视频列表
	public static final String ACTION_ID_GET_USER_SHAREVIDEO_LIST = Api_prefix+"/user/getShareVideos.htm";

	//得到用户点赞视频列表
	public static final String ACTION_ID_GET_USER_LIKE_VIDEO_LIST = Api_prefix+"/video/getUserLikeVideoList.htm";

	//access_token获取
	public static final String ACTION_ID_GET_FACEEBOOK_ACESS_TOKEN = "https://graph.facebook.com/v2.2/oauth/access_token?client_id=YOUR_FACEBOOK_APP_ID&client_secret=YOUR_FACEBOOK_APP_SECRET&grant_type=client_credentials";

	//邀请好友
	public static final String ACTION_ID_INVITE_FRIEND = Api_prefix+"/message/inviteFriend.htm";

	//视频ID此次分享ID
	public static final String ACTION_ID_Set_OriginVideoId = Api_prefix+"/user/generateStartOriginVideoId.htm";

	//查看视频ID此次分享ID
	public static final String ACTION_ID_Get_OriginVideoId = Api_prefix+"/user/getStartOriginVideoId.htm";

	//视频播放
	public static final String ACTION_ID_VIDEO_PLAY = Api_prefix+"/video/videoOperation.htm";

	//获取用户分享视频列表
	public static final String ACTION_ID_USER_SHARE_VIDEO_LIST = Api_prefix+"/video/getUserShareVideoList.htm";

	//视频举报
	public static final String ACTION_ID_VIDEO_REPORT = Api_prefix+"/video/badReview.htm";

	//用户加入黑名单
	public static final String ACTION_ID_PUT_INTO_BACK = Api_prefix+"/user/putIntoBlack.htm";

	//获取用户粉丝列表
	public static final String ACTION_ID_GET_USER_FANS_LIST = Api_prefix+"/user/getFans.htm";

	//获取用户关注列表
	public static final String ACTION_ID_GET_USER_FOCUS_LIST = Api_prefix+"/user/getFocus.htm";

	//获取私信列表
	public static final String ACTION_ID_GET_USER_MESSAGE_LIST = Api_prefix+"/user/openMessage.htm";

	//用户增加关注
	public static final String ACTION_ID_USER_ADD_FOCUS = Api_prefix+"/user/focus.htm";

	//用户取消关注
	public static final String ACTION_ID_USER_CANCEL_FOCUS = Api_prefix+"/user/cancelFocus.htm";

	//用户打开消息页
	public static final String ACTION_ID_OPEN_USER_MESSAGE = Api_prefix+"/user/openMessage.htm";

	//获取应用墙数据
	public static final String ACTION_ID_GET_APP_WALL_TPYE = Api_prefix+"/appClient/getAppWallData.htm";

	//获取Apps优秀应用列表
	public static final String ACTION_ID_GET_APPS_INFO = Api_prefix+"/appClient/getApps.htm";

	//点击Apps优秀应用列表
	public static final String ACTION_ID_ONCLICK_APP = Api_prefix+"/appClient/clickApp.htm";

	//点击轮播Banner
	public static final String ACTION_ID_ONCLICK_BANNER = Api_prefix+"/bannerClient/clickBanner.htm";

	//绑定用户
	public static final String ACTION_ID_bindUser = Api_prefix+"/user/bindUser.htm";

	//应用墙点击一次记录
	public static final String ACTION_ID_ONCLICK_APPWALL = Api_prefix+"/appClient/clickAppWall.htm";

	//背景音乐下载成功统计
	public static final String ACTION_ID_GET_MUSIC_DOWN_SUC_REPORT = Api_prefix+"/musicClient/downloadSuccess.htm";

	//音效下载成功统计
	public static final String ACTION_ID_GET_AUDIO_DOWN_SUC_REPORT = Api_prefix+"/soundClient/downloadSuccess.htm";

	//字幕下载成功统计
	public static final String ACTION_ID_GET_TEXT_STYLE_DOWN_SUC_REPORT = Api_prefix+"/subtitleClient/downloadSuccess.htm";

	//特效下载成功统计
	public static final String ACTION_ID_GET_FX_DOWN_SUC_REPORT = Api_prefix+"/fxClient/downloadSuccess.htm";

	//Shuffle点击一次记录
	public static final String ACTION_ID_ONCLICK_SHUFFLE_ICON = Api_prefix+"/shuffleClient/clickShuffle.htm";

	//获取Shuffle的类型编号
	public static final String ACTION_ID_GET_SHUFFLE_TYPE = Api_prefix+"/shuffleClient/getShuffleInfo.htm";

	//获取Shuffle自己APP的url
	public static final String ACTION_ID_GET_SHUFFLE_TYPE_MY_SELF = Api_prefix+"/shuffleClient/getAppInfo.htm";

	//获得音乐类型列表
	public static final String ACTION_ID_GET_MUSIC_CATEGORY_LIST = Api_prefix+"/musicClient/getMusicTypeList.htm?";

	//根据类型获取音乐列表
	public static final String ACTION_ID_GET_MUSIC_LIST = Api_prefix+"/musicClient/getMusics.htm?";

	//根据tags获取音乐列表
	public static final String ACTION_ID_GET_MUSICS_BY_TAG = Api_prefix+"/musicClient/getMusicsByTag.htm?";

	//下载音乐zip包
	public static final String ACTION_ID_GET_MUSIC_ZIP = Api_prefix+"/musicClient/downloadMaterial.htm?";

	//获取特效列表
	public static final String ACTION_ID_GET_FX_LIST = Api_prefix+"/fxClient/getFxs.htm?";

	//获取特效类型列表
	public static final String ACTION_ID_GET_FX_CATEGORY_LIST = Api_prefix+"/fxClient/getFxTypeList.htm?";

	//获取音乐tag列表
	public static final String ACTION_ID_GET_MUSIC_TAG_LIST = Api_prefix+"/musicClient/getMusicTagList.htm?";

	//下载特效ZIP包
	public static final String ACTION_ID_GET_FX_ZIP = Api_prefix+"/fxClient/downloadMaterial.htm?";

	//获取素材版本信息
	public static final String ACTION_ID_GET_MATERIAL_UPDATE_INFO = Api_prefix+"/materialClient/getMaterialVer.htm";

	//获取字幕列表
	public static final String ACTION_ID_GET_TEXT_STYLE_LIST = Api_prefix+"/subtitleClient/getSubtitles.htm";

	//下载字幕zip包
	public static final String ACTION_ID_GET_TEXT_STYLE_ZIP = Api_prefix+"/subtitleClient/downloadMaterial.htm?";

	//获取主题列表
	public static final String ACTION_ID_GET_THEME_LIST = Api_prefix+"/themeClient/getThemes.htm";

	//下载主题zip包
	public static final String ACTION_ID_GET_THEME_ZIP = Api_prefix+"/themeClient/downloadMaterial.htm?";

	//主题下载成功上报
	public static final String ACTION_ID_GET_THEME_DOWN_SUC_REPORT = Api_prefix+"/themeClient/downloadSuccess.htm";

	//视频检查失败上报
	public static final String ACTION_ID_REPORT_VIDEO_CHECK_FAILURE = Api_prefix+"/video/reportVideoCheckFailure.htm";

	//视频访问时间上报
	public static final String ACTION_ID_REPORT_VIDEO_VISITTIME = Api_prefix+"/video/reportVideoVisitTime.htm";

	//查询分享后视频状态
	public static final String ACTION_ID_POWER_CONT_STATUS = Api_prefix+"/content/locker/video.htm";

	//贴纸下载成功统计
	public static final String ACTION_ID_GET_STICKER_SUC_REPORT = "downMaterialSuccess&downType=sticker";

	//获取音效列表
	public static final String ACTION_ID_GET_SOUND_LIST = Api_prefix+"/soundClient/getSounds.htm?";

	//获取音效类型列表
	public static final String ACTION_ID_GET_SOUND_CATEGORY_LIST = Api_prefix+"/soundClient/getSoundTypeList.htm?";

	//下载音效ZIP包
	public static final String ACTION_ID_GET_SOUND_ZIP = Api_prefix+"/soundClient/downloadMaterial.htm?";

	//给Theme评分
	public static final String ACTION_ID_GET_THEME_RATING_REPORT = Api_prefix+"/themeClient/themeRatingReport.htm";

	/**
	 * The leading empty literal leaves the value unchanged, and the whole expression is still a
	 * compile-time constant, so this field is inlined into the classes that use it, like every
	 * other field here. Changing any of these values therefore needs those classes rebuilt, since
	 * compiled callers keep the old text.
	 */
	public static final String ACTION_ID_AllCATEGORIES = ""+Api_prefix+"/video/getAllCategories";

	/**
	 * A third upload-related path under /video/, beside preAddVideo for getting an upload ID and
	 * addVideo for reporting the share result. These constants only name the endpoints and impose
	 * no order of calls themselves.
	 */
	public static final String ACTION_ID_END_UPLOAD_VIDEO = Api_prefix+"/video/afterAddVideo.htm";

	/**
	 * Every implementer must provide this method; like all interface methods it is implicitly
	 * public and abstract, so the modifier here changes nothing. This interface neither parses
	 * JsonString nor checks status. Implementers receive the tag, the status and the reply text
	 * exactly as the caller passes them, and must do their own parsing and error handling.
	 */
	public void VideoShowActionApiCallBake(String calltag, int status, String JsonString);

}
