/*
 * Holds the answer to a user-info request. The constructor puts a GetUserInfoResponseParser in the
 * inherited responseParser field, so every instance carries the parser for its own reply type.
 * User and its Avatar, OtherAddr and OtherContact are plain getters and setters with no checks.
 * Any field that is never set stays null, or 0 for the numeric ones.
 */
package tv.huan.sdk.uc.vo.response;

import java.util.Date;
import java.util.List;

import tv.huan.sdk.uc.parser.response.GetUserInfoResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;

public class GetUserInfoResponse extends BaseResponse {

	private User user;

	public GetUserInfoResponse() {
		// This runs for every instance, so a response always has a parser. Code that later
		// replaces responseParser changes how this reply is read.
		this.responseParser= new GetUserInfoResponseParser();
	}

	/**
	 * Null until setUser is called; the parser sets it when the reply has a "user" object.
	 */
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Non-static inner class, built as response.new User().
	 */
	public class User{
		/**
		 * This is a long, so ids beyond the int range still fit.
		 */
		private long huanId;
		/**
		 * avatarid holds only a number, while avatar holds the image URLs. avatar can be null when
		 * avatarid is set, so callers of getAvatar().getHeadUrl() need a null check.
		 */
		private int avatarid;
		private Avatar avatar;
		private String logname;
		private String nickname;
		private int gender;
		/**
		 * Date is mutable, and the getter and setter hand over the same object. Changing a Date
		 * after passing it in, or after reading it, changes this user's birthday.
		 */
		private Date birthday;
		private String mobile;
		private String phone;
		private String email;
		private String sign;
		private String homeaddr;
		private String hobby;
		private String realname;
		private String citizenid;
		/**
		 * Both lists are null, not empty, when the reply has none (the tests expect null
		 * otheraddrs). The setters keep the caller's list itself, so later changes to that list
		 * show here.
		 */
		private List<OtherAddr> otheraddrs;
		private List<OtherContact> othercontacts;
		public long getHuanId() {
			return huanId;
		}
		public void setHuanId(long huanId) {
			this.huanId = huanId;
		}
		public int getAvatarid() {
			return avatarid;
		}
		public void setAvatarid(int avatarid) {
			this.avatarid = avatarid;
		}
		public Avatar getAvatar() {
			return avatar;
		}
		public void setAvatar(Avatar avatar) {
			this.avatar = avatar;
		}
		public String getLogname() {
			return logname;
		}
		public void setLogname(String logname) {
			this.logname = logname;
		}
		public String getNickname() {
			return nickname;
		}
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		public int getGender() {
			return gender;
		}
		public void setGender(int gender) {
			this.gender = gender;
		}
		public Date getBirthday() {
			return birthday;
		}
		public void setBirthday(Date birthday) {
			this.birthday = birthday;
		}
		public String getMobile() {
			return mobile;
		}
		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		public String getPhone() {
			return phone;
		}
		public void setPhone(String phone) {
			this.phone = phone;
		}
		public String getEmail() {
			return email;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public String getSign() {
			return sign;
		}
		public void setSign(String sign) {
			this.sign = sign;
		}
		public String getHomeaddr() {
			return homeaddr;
		}
		public void setHomeaddr(String homeaddr) {
			this.homeaddr = homeaddr;
		}
		public String getHobby() {
			return hobby;
		}
		public void setHobby(String hobby) {
			this.hobby = hobby;
		}
		public String getRealname() {
			return realname;
		}
		public void setRealname(String realname) {
			this.realname = realname;
		}
		public String getCitizenid() {
			return citizenid;
		}
		public void setCitizenid(String citizenid) {
			this.citizenid = citizenid;
		}
		public List<OtherAddr> getOtheraddrs() {
			return otheraddrs;
		}
		public void setOtheraddrs(List<OtherAddr> otheraddrs) {
			this.otheraddrs = otheraddrs;
		}
		public List<OtherContact> getOthercontacts() {
			return othercontacts;
		}
		public void setOthercontacts(List<OtherContact> othercontacts) {
			this.othercontacts = othercontacts;
		}
		/**
		 * Avatar is an inner class of User, so each instance needs a User and is built as user.new
		 * Avatar(). It keeps a hidden reference to that User.
		 */
		public class Avatar{
			private String headUrl;
			private String halfUrl;
			private String fullUrl;
			public String getHeadUrl() {
				return headUrl;
			}
			public void setHeadUrl(String headUrl) {
				this.headUrl = headUrl;
			}
			public String getHalfUrl() {
				return halfUrl;
			}
			public void setHalfUrl(String halfUrl) {
				this.halfUrl = halfUrl;
			}
			public String getFullUrl() {
				return fullUrl;
			}
			public void setFullUrl(String fullUrl) {
				this.fullUrl = fullUrl;
			}
		}
		/**
		 * OtherAddr is a name and an address, built as user.new OtherAddr().
		 */
		public class OtherAddr{
			private String name;
			private String addr;
			public String getName() {
				return name;
			}
			public void setName(String name) {
				this.name = name;
			}
			public String getAddr() {
				return addr;
			}
			public void setAddr(String addr) {
				this.addr = addr;
			}
		}
		/**
		 * OtherContact is a name and a contact value, built as user.new OtherContact().
		 */
		public class OtherContact{
			private String name;
			private String contact;
			public String getName() {
				return name;
			}
			public void setName(String name) {
				this.name = name;
			}
			public String getContact() {
				return contact;
			}
			public void setContact(String contact) {
				this.contact = contact;
			}
		}
	}
}
