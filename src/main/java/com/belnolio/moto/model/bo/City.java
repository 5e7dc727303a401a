/*
 * Plain bean holding a city's code, display name and pinyin, plus a list of further City objects,
 * so cities can nest inside one another.
 */
package com.belnolio.moto.model.bo;

import java.util.ArrayList;

public class City {

  private String cityCode;
  /**
   * Holds child cities of the same type; it stays null until setCityList is called, so callers
   * must check for null before iterating.
   */
  private ArrayList<City> cityList;
  private String cityName;
  private String pinyin;

  public String getCityCode() {
    return this.cityCode;
  }

  public ArrayList<City> getCityList() {
    return this.cityList;
  }

  public String getCityName() {
    return this.cityName;
  }

  public String getPinyin() {
    return this.pinyin;
  }

  public void setCityCode(String cityCode) {
    this.cityCode = cityCode;
  }

  public void setCityList(ArrayList<City> cityList) {
    this.cityList = cityList;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public void setPinyin(String pinyin) {
    this.pinyin = pinyin;
  }
}
