/*
 * Holds one menu entry, and through nodes its child entries, so a whole menu can be built as a
 * tree of these objects. Description and title are two fields that are kept equal: each of their
 * setters writes both, so whichever is set last decides both values. Id, order, parent, reference,
 * group, language, JSON text and English description are plain fields. Nodes and the error list
 * start as empty lists, so their getters return a non-null list until a setter passes null.
 */
package com.renriza.nic.idm.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the VO which carries menu information.
 * 
 */

@TypeElement(label = "NICIDM.menuVO.label")
public class MenuVO implements Serializable {
    
	
  String menuId;
  
  int menuSeq;
  
  String menuParent;
  
  String menuRef;
  
  String menuGroupId;
  
  String menuDesc;

  String menuLang;
  
  String menuJson;
  
  String title;
  
  String menuDescEn;
  
  @DataElement(dataType = DataType.DECIMAL)
  private int currentStartRecordNo = 0;
  
  /**
   * Child entries are declared as a list data element of MenuVO itself, so a child can have
   * children of its own to any depth.
   */
  @DataElement(dataType = DataType.LIST, voName = "MenuVO")
  List<MenuVO> nodes = new ArrayList<MenuVO>();
  
  private ArrayList errorVOList = new ArrayList();
  
  /**
   * Leaves every field at its default: menuSeq is 0, the text fields are null, and the two lists
   * are the empty ones from their initialisers.
   */
  public MenuVO(){
    super();
  }

  /**
   * Sets only the id, the order and the parent id. Description, title and the other text fields
   * stay null.
   */
  public MenuVO(String menuId, int menuSeq , String menuParent) {
    this.menuId = menuId;
    this.menuSeq = menuSeq;
    this.menuParent = menuParent;
  }

  public String getMenuId() {
    return menuId;
  }

  public void setMenuId(String menuId) {
    this.menuId = menuId;
  }

  public String getMenuParent() {
    return menuParent;
  }

  public void setMenuParent(String menuParent) {
    this.menuParent = menuParent;
  }
  
  
  /**
   * Returns the current System.nanoTime as text rather than anything drawn from the menu's fields.
   * So the key changes from call to call and does not identify one entry, even on the same object.
   */
  public String getKey() {
    return String.valueOf(System.nanoTime());
  }

  /**
   * @return String
   */
  public String getMenuRef() {
    return menuRef;
  }

  /**
   * @param menuRef
   */
  public void setMenuRef(String menuRef) {
    this.menuRef = menuRef;
  }

  /**
   * @return String
   */
  public String getMenuGroupId() {
    return menuGroupId;
  }

  /**
   * @param menuGroupId
   */
  public void setMenuGroupId(String menuGroupId) {
    this.menuGroupId = menuGroupId;
  }

  /**
   * @return String
   */
  public String getMenuDesc() {
    return menuDesc;
  }

  /**
   * Sets the menu description; the title is kept equal to it.
   * @param menuDesc
   */
  public void setMenuDesc(String menuDesc) {
    this.menuDesc = menuDesc;
    this.title = menuDesc;
  }
/**
 * @return String
 */
public String getMenuLang() {
    return menuLang; 
}

/**
 * @param menuLang
 */
public void setMenuLang(String menuLang) {
    this.menuLang = menuLang;
}

/**
 * @return String
 */
public String getMenuJson() {
    return menuJson; 
}

/**
 * @param menuJson
 */
public void setMenuJson(String menuJson) {
    this.menuJson = menuJson;
}


/**
 *
 * @return the title
 */
public String getTitle() {
  return title;
}

/**
 * Sets the title; the menu description is kept equal to it.
 * @param title
 */
public void setTitle(String title) {
  this.title = title;
  this.menuDesc = title;
}

  public List<MenuVO> getNodes() {
    return nodes;
  }

  public void setNodes(List<MenuVO> nodes) {
    this.nodes = nodes;
  }

  public int getMenuSeq() {
    return menuSeq;
  }

  public void setMenuSeq(int menuSeq) {
    this.menuSeq = menuSeq;
  }

public ArrayList getErrorVOList() {
	return errorVOList;
}

public void setErrorVOList(ArrayList errorVOList) {
	this.errorVOList = errorVOList;
}

public String getMenuDescEn() {
	return menuDescEn;
}

public void setMenuDescEn(String menuDescEn) {
	this.menuDescEn = menuDescEn;
}

public int getCurrentStartRecordNo() {
	return currentStartRecordNo;
}

public void setCurrentStartRecordNo(int currentStartRecordNo) {
	this.currentStartRecordNo = currentStartRecordNo;
}

}
