/*
 * The UpdateUserProfile request. Its constructor names the action and its parser and sets https,
 * and the request holds the user to act for and the profile to save. Param and its OtherAddr and
 * OtherContact are inner classes, not static, so each instance is bound to an enclosing one. A
 * list entry is made as param.new OtherAddr(), and a Param exists only inside a request.
 */
package tv.huan.sdk.uc.vo.request;

import java.util.List;

import tv.huan.sdk.uc.parser.request.UpdateUserProfileRequestParser;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.GenericUser;

public class UpdateUserProfileRequest extends BaseRequest
{
	/**
	 * Made with the request and has no setter, so callers fill huanid and token through getUser().
	 */
	private GenericUser	user=new GenericUser();
	/**
	 * Also never null, which the parser relies on when it reads the profile.
	 */
	private Param	param=new Param();
	public UpdateUserProfileRequest()
	{
		this.action="UpdateUserProfile";
		this.requestParser=new UpdateUserProfileRequestParser();
		this.https=true;
	}
	public GenericUser getUser()
	{
		return user;
	}
	public Param getParam()
	{
		return param;
	}
	/**
	 * The profile to save. otheraddr and othercontact stay null unless a list is set.
	 */
	public class Param
	{
		/**
		 * An int, so it is always sent and reads 0 until set.
		 */
		private int	avatarid;//头像ID
		private String	logname;//登录名
		private String	nickname;//昵称
		/**
		 * Also an int: it is sent as 0 when never set, unlike the String fields, which are left
		 * out while null.
		 */
		private int	gender;//性别
		private String	birthday;//生日yyyyMMdd
		private String	mobile;//手机号
		private String	phone;//电话
		private String	email;
		private String	sign;//签名
		private String	homeaddr;//家庭住址
		private String	hobby;//爱好
		private String	realname;//真实姓名
		private String	citizenid;//身份证号
		private String	verifycode;//手机验证码
		/**
		 * Null by default. Setting a list sends the array, even when the list is empty.
		 */
		private List<OtherAddr>	otheraddr;//其他地址
		private List<OtherContact>	othercontact;//其他联系方式
		public int getAvatarid()
		{
			return avatarid;
		}
		public void setAvatarid(int avatarid)
		{
			this.avatarid=avatarid;
		}
		public String getLogname()
		{
			return logname;
		}
		public void setLogname(String logname)
		{
			this.logname=logname;
		}
		public String getNickname()
		{
			return nickname;
		}
		public void setNickname(String nickname)
		{
			this.nickname=nickname;
		}
		public int getGender()
		{
			return gender;
		}
		public void setGender(int gender)
		{
			this.gender=gender;
		}
		public String getBirthday()
		{
			return birthday;
		}
		public void setBirthday(String birthday)
		{
			this.birthday=birthday;
		}
		public String getMobile()
		{
			return mobile;
		}
		public void setMobile(String mobile)
		{
			this.mobile=mobile;
		}
		public String getPhone()
		{
			return phone;
		}
		public void setPhone(String phone)
		{
			this.phone=phone;
		}
		public String getEmail()
		{
			return email;
		}
		public void setEmail(String email)
		{
			this.email=email;
		}
		public String getSign()
		{
			return sign;
		}
		public void setSign(String sign)
		{
			this.sign=sign;
		}
		public String getHomeaddr()
		{
			return homeaddr;
		}
		public void setHomeaddr(String homeaddr)
		{
			this.homeaddr=homeaddr;
		}
		public String getHobby()
		{
			return hobby;
		}
		public void setHobby(String hobby)
		{
			this.hobby=hobby;
		}
		public String getRealname()
		{
			return realname;
		}
		public void setRealname(String realname)
		{
			this.realname=realname;
		}
		public String getCitizenid()
		{
			return citizenid;
		}
		public void setCitizenid(String citizenid)
		{
			this.citizenid=citizenid;
		}
		public String getVerifycode()
		{
			return verifycode;
		}
		public void setVerifycode(String verifycode)
		{
			this.verifycode=verifycode;
		}
		public List<OtherAddr> getOtheraddr()
		{
			return otheraddr;
		}
		/**
		 * Keeps the list that was passed, not a copy, so later changes to it still show when the
		 * request is converted.
		 */
		public void setOtheraddr(List<OtherAddr> otheraddr)
		{
			this.otheraddr=otheraddr;
		}
		public List<OtherContact> getOthercontact()
		{
			return othercontact;
		}
		public void setOthercontact(List<OtherContact> othercontact)
		{
			this.othercontact=othercontact;
		}
		/**
		 * One extra address: a name for it and the address text, both sent as given.
		 */
		public class OtherAddr
		{
			private String	name;
			private String	addr;
			public String getName()
			{
				return name;
			}
			public void setName(String name)
			{
				this.name=name;
			}
			public String getAddr()
			{
				return addr;
			}
			public void setAddr(String addr)
			{
				this.addr=addr;
			}
		}
		/**
		 * One extra contact: a name for it and the contact text, both sent as given.
		 */
		public class OtherContact
		{
			private String	name;
			private String	contact;
			public String getName()
			{
				return name;
			}
			public void setName(String name)
			{
				this.name=name;
			}
			public String getContact()
			{
				return contact;
			}
			public void setContact(String contact)
			{
				this.contact=contact;
			}
		}
	}
}
