/*
 * Wraps one Device record of firmware and locale strings on top of BaseResponse, and the
 * constructor installs GetDeviceInfoResponseParser as the inherited responseParser. Device is
 * plain storage: every field is a String set only through its setter with no checks, so any field
 * that is never set reads back as null.
 */
package tv.huan.sdk.uc.vo.response;

import tv.huan.sdk.uc.parser.response.GetDeviceInfoResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;

public class GetDeviceInfoResponse extends BaseResponse {

	//机器固件信息
	private Device device;
	
	public GetDeviceInfoResponse() {
		this.responseParser= new GetDeviceInfoResponseParser();
	}
	
	/**
	 * Non-static inner class: each Device must be created through an enclosing
	 * GetDeviceInfoResponse instance, for example response.new Device(), before being passed to
	 * setDevice.
	 */
	public class Device{
		private String devmodel;//机器型号
		private String devserial;//机器序列号
		private String ostype;//操作系统类型
		private String coreversion;//core版本号
		private String brversion;//BR版本号
		private String javaversion;//java版本号
		private String flashversion;//flash版本号
		private String osversion;//OS版本号
		private String locale;//终端地区信息
		private String timezone;//时区
		private String region;//国家 
		public String getDevmodel() {
			return devmodel;
		}
		public void setDevmodel(String devmodel) {
			this.devmodel = devmodel;
		}
		public String getDevserial() {
			return devserial;
		}
		public void setDevserial(String devserial) {
			this.devserial = devserial;
		}
		public String getOstype() {
			return ostype;
		}
		public void setOstype(String ostype) {
			this.ostype = ostype;
		}
		public String getCoreversion() {
			return coreversion;
		}
		public void setCoreversion(String coreversion) {
			this.coreversion = coreversion;
		}
		public String getBrversion() {
			return brversion;
		}
		public void setBrversion(String brversion) {
			this.brversion = brversion;
		}
		public String getJavaversion() {
			return javaversion;
		}
		public void setJavaversion(String javaversion) {
			this.javaversion = javaversion;
		}
		public String getFlashversion() {
			return flashversion;
		}
		public void setFlashversion(String flashversion) {
			this.flashversion = flashversion;
		}
		public String getOsversion() {
			return osversion;
		}
		public void setOsversion(String osversion) {
			this.osversion = osversion;
		}
		public String getLocale() {
			return locale;
		}
		public void setLocale(String locale) {
			this.locale = locale;
		}
		public String getTimezone() {
			return timezone;
		}
		public void setTimezone(String timezone) {
			this.timezone = timezone;
		}
		public String getRegion() {
			return region;
		}
		public void setRegion(String region) {
			this.region = region;
		}

		
	}

	/**
	 * Returns null until setDevice is called, because the constructor sets only the parser and
	 * leaves device unset.
	 */
	public Device getDevice() {
		return device;
	}

	public void setDevice(Device device) {
		this.device = device;
	}

}
