/*
 * Wraps a configuration block, with the inherited result and errMsg, made of an agreement URL,
 * minimum and latest app versions, an Android startup image value and two distance limits. The
 * data nests three levels: the entity holds a Configs, and Configs holds an Agreement, an
 * AppVerson and an ImgStartUp. Each nested class is a non-static inner class, so creating an
 * Agreement needs a Configs instance, and creating a Configs needs a SystemConfigsEntity.
 */
package com.ixrolix.beehive.entity;

public class SystemConfigsEntity extends BaseEntity {
	private Configs configs;
	@Override
	public String toString() {
		return "SystemConfigsRes [configs=" + configs + ", result=" + result
				+ ", errMsg=" + errMsg + "]";
	}
	public Configs getConfigs() {
		return configs;
	}
	public void setConfigs(Configs configs) {
		this.configs = configs;
	}
	
	public class Configs{
		
		/**
		 * Field names are upper case with underscores, and the accessors keep that spelling, as in
		 * getAGREEMENT, so the bean property names follow it too.
		 */
		private Agreement AGREEMENT;
		private AppVerson APP_VERSION;
		private ImgStartUp IMG_STARTUP;
		/**
		 * Both distance limits are Strings with no unit fixed here, so callers must parse them
		 * before comparing them with a distance.
		 */
		private String  RENT_DISTANCE_LIMIT;
		private String  PARK_DISTANCE_LIMIT;
		public String getPARK_DISTANCE_LIMIT() {
			return PARK_DISTANCE_LIMIT;
		}
		public void setPARK_DISTANCE_LIMIT(String pARK_DISTANCE_LIMIT) {
			PARK_DISTANCE_LIMIT = pARK_DISTANCE_LIMIT;
		}
		public Agreement getAGREEMENT() {
			return AGREEMENT;
		}
		public void setAGREEMENT(Agreement aGREEMENT) {
			AGREEMENT = aGREEMENT;
		}
		public AppVerson getAPP_VERSION() {
			return APP_VERSION;
		}
		public void setAPP_VERSION(AppVerson aPP_VERSION) {
			APP_VERSION = aPP_VERSION;
		}
		public ImgStartUp getIMG_STARTUP() {
			return IMG_STARTUP;
		}
		public void setIMG_STARTUP(ImgStartUp iMG_STARTUP) {
			IMG_STARTUP = iMG_STARTUP;
		}
		public String getRENT_DISTANCE_LIMIT() {
			return RENT_DISTANCE_LIMIT;
		}
		public void setRENT_DISTANCE_LIMIT(String rENT_DISTANCE_LIMIT) {
			RENT_DISTANCE_LIMIT = rENT_DISTANCE_LIMIT;
		}
		public class Agreement{
			private String url;

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			@Override
			public String toString() {
				return "Agreement [url=" + url + "]";
			}
			
		}
		
		public class AppVerson{
			/**
			 * minimum and latest are plain text; comparing versions needs parsing, since as
			 * strings "1.10" orders before "1.9".
			 */
			private String minimum;
			private String latest;
			public String getMinimum() {
				return minimum;
			}
			public void setMinimum(String minimum) {
				this.minimum = minimum;
			}
			public String getLatest() {
				return latest;
			}
			public void setLatest(String latest) {
				this.latest = latest;
			}
			@Override
			public String toString() {
				return "AppVerson [minimum=" + minimum + ", latest=" + latest
						+ "]";
			}
			
			
		}

		
		public class ImgStartUp{
			private String android;

			public String getAndroid() {
				return android;
			}

			public void setAndroid(String android) {
				this.android = android;
			}

			@Override
			public String toString() {
				return "ImgStartUp [android=" + android + "]";
			}
			
		}
	}
}
