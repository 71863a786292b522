/*
 * Interface in the DAO package that declares no operations.
 */
package com.lorririx.app.data.dao;

@SuppressWarnings("ALL")
public interface RunBeanDao {
}
