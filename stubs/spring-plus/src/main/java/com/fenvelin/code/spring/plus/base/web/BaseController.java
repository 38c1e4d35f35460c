package com.fenvelin.code.spring.plus.base.web;

/**
 * Stand-in for the base controller of the maker's own web framework, which no registry serves:
 * the generic class and its no-argument constructor, which is all that MsisdnController uses.
 */
public abstract class BaseController<T> {
}
