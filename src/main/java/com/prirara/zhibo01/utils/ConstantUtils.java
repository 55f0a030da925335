package com.prirara.zhibo01.utils;

/**
 * 描述:储存URL常量
 */
public class ConstantUtils {

    //项目地址(系统属性 zhibo.baseurl 可指向别的服务器)
    public static final String BASEURL = System.getProperty("zhibo.baseurl", "http://api.media-host.example:6888/");
    //七牛图片地址(系统属性 zhibo.imageurl 可指向别的服务器)
    public static final String QINIU = System.getProperty("zhibo.imageurl", "http://image.media-host.example/");
    //是否已登录
    public static final String ISLOGIN = "isLogin";
    //登录
    public static final String LOGIN = "user/login";
    //获取验证码
    public static final String GRTCODE = "user/getCode";
    //验证码登录
    public static final String LOGINBYCODE = "user/login_by_code";
    //检测是否存在
    public static final String CHECKUSER = "user/checkUser";
    //注册
    public static final String REGISTER = "user/register";
    //找回密码
    public static final String FINPWD = "user/pwdReset";

    //获取七牛id标识
    public static final String QINIUID = "qiniuStreamId";
    //直播默认封面
    public static final String ROOMIMG = "roomimg";
    //直播间id
    public static final String ROOMID = "room_id";
    //环信id
    public static final String HUANXINID = "huanxin_id";
    //生成推流地址
    public static final String TUILIU = "zhibo/getRTMPPublishURL";
    //生成拉流地址
    public static final String LALIU = "zhibo/getRTMPPlayURL";
    //创建流id
    public static final String CREATESTREAM = "zhibo/createStream";

    //登录后的数据
    //用户名
    public static final String USERNSME = "user_name";
    //用户昵称
    public static final String NICHENG = "nicheng";
    //性别
    public static final String SEX = "sex";
    //年龄
    public static final String AGE = "age";
    //查看是否已经认证
    public static final String RENZHENG = "renzheng";
    //密码
    public static final String PASSWORD = "pass_word";
    //直播过程的链接
    public static final String RTMPPLAYURL = "RTMPPlayUrl";


    //认证主播
    public static final String RENZHENGURL = "user/renzheng";









    //获取直播首页轮播图
    public static final String ZHIBOLUNBO = "goods/getZhiboBanner";
    //获取所有的直播间
    public static final String GETALLROOM = "zhibo/getAllStream";
    //获取所有的直播间
    public static final String GETALLROOM1 = "zhibo/getAllStream1";
    //根据分类获取直播间
    public static final String GETTYPEROOM = "zhibo/zhiboByCategory_id";
    //正在直播的直播间
    public static final String GETROOMING = "zhibo/getLiveStream";
    //直播间图标
    public static final String ZHIBOICON = "goods/getZhiboCategory";
    //资讯图标
    public static final String NEWSICON = "zixun/getZixunCategory";
    //商城图标
    public static final String SHOPPINGICON = "goods/getAllCategory";
    //资讯轮播图
    public static final String NEWSLUNBO = "zixun/getZixunBanner";
    // 获取某一页的资讯
    public static final String GETALLNEWS = "zixun/getZixunByPage";
    // 根据分类获取资讯
    public static final String GETTYPENEWS = "zixun/getZixunByCategoryId";
    //获取资讯标题
    public static final String GETNEWSTITLE = "zixun/ZixunNewsList";
    //获取资讯内容
    public static final String GETNEWSCONTENT = "zixun/ZixunNewsContent";

    //用户头像
    public static final String IMAGE = "image";



    //更新直播间信息
    public static final String UPDATEROOM="zhibo/editRoomInfo";


    //更新用户信息
    public static final String UPDATEUSERINFO= "user/user_info/update";
    //获取用户信息
    public static final String GETUSERINFO= "user/user_info/get";



    //商城相关数据

    //根据条件分页查找商品
    public static final String GETGOODSBYPAGE= "goods/getGoodsByPage";
    //根据条件获取商品
    public static final String GETALLGOODS = "goods/getGoods";

    //获取商品详情
    public static final String GETONEGOODS = "goods/getOneGoods";
    //获取商品详情
    public static final String GETGOODSDETAIL = "goods/getOneGoods1";
    //商品轮播图
    public static final String SHOPPINGLUNBO = "goods/getShoppingBanner";
    //加入购物车
    public static final String ADDCART = "cart/cart_add";
    //购物车展示全部商品
    public static final String SHOWCART = "cart/cart_get";
    //删除购物车中的商品
    public static final String CARTDELETE = "cart/cart_delete";
    //获取筛选的商品规格信息
    public static final String GUIGE="goods/goods_norms";
    //删除地址
    public static final String ADDRESSDELETE = "address/delete_address";
    // 获取所有商品分销量数据
    public static final String GETGOODSSALE = "goods/getGoods_sale";
    // 根据分类获取商品
    public static final String GETGOODSBYTYPE = "goods/getGoodsByCategoryId";
    //创建订单
    public static final String ZHIFU = "order/createOrder";
    //修改订单支付状态
    public static final String ZHIFUSUCCESS = "order/payState";
    //检查所有订单
    public static final String ALLORDER = "order/checkAllOrder";
    //物流查询
    public static final String WULIU = "order/wuliu_info";
    //删除订单
    public static final String DELETEORDER = "order/deleteOrder";


    //搜索商品
    public static final String SEARCHGOODS = "goods/searchByKey";
    //搜索直播间
    public static final String SEARCHROOM = "zhibo/searchByKeyWord";

    //地址
    //检查是否有地址
    public static final String GETALLADDRESS = "address/check_address";
    //添加地址
    public static final String ADDADDRESS = "address/add_address";
    //根据地址id查找地址
    public static final String ADDRESS = "address/get_one_address";


    //购物车中拉去所有的数据
    public static final String ALLCART = "allCart";
    //购物车中所有商品的id
    public static final String ALLGOODS = "allGoods";
    //项目使用
    //直播简介
    public static final String ZHIBOINTRODUCE = "zhibo_introduce";
    //直播名称
    public static final String ZHIBONAME = "zhibo_name";
    //直播推流地址
    public static final String ZHIBOTUILIU = "zhibo_tuiliu";
    //分类查资讯标题
    public static final String CATEGORYID = "category_id";

    //获取论坛轮播图
    public static final String LUNTANLUNBO = "luntan/getLuntanBanner";
    // 获取某一页论坛
    public static final String GETALLLUNTAN = "luntan/getLuntanByPage";
    //获取论坛栏目
    public static final String LUNTANICON = "luntan/getLuntanCategory";
    // 获取某一分类的论坛
    public static final String GETLUNTANNEWS = "luntan/getLuntanByCategoryId";
    //获取论坛标题
    public static final String GETLUNTANTITLE = "luntan/LuntanNewsList";
    //获取论坛内容
    public static final String GETLUNTANCONTENT = "luntan/LuntanNewsContent";



    //手机号
    public static final String REGEX_MOBILE="^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9]))\\d{8}$";


    //退出账号
    public static final String ZHUXIAO = "user/zhuxiao";
}
