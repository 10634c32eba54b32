/*
 * Empty Serializable type with no fields, so instances carry no data.
 */
package com.yt.lantianstore.bean.factoryBean;

import java.io.Serializable;

public class FactoryAdressBean implements Serializable {
}
