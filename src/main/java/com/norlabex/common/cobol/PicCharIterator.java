package com.norlabex.common.cobol;

import java.text.CharacterIterator;

public class PicCharIterator implements CharacterIterator {
    private String source;
    private int cpr; // character pointer read
    private int cpl; // character pointer logical
    private int rep; // repeat counter
    private int max; // repeat count minus one
   
    public PicCharIterator (String src) {
       source=src;
       cpr=this.getBeginIndex()+1;
       cpl=this.getBeginIndex()+1;
       rep=0;
       max=0;
   }
   
   public Object clone() {
       PicCharIterator pci = new PicCharIterator(this.source);
       pci.cpr=this.cpr;
       pci.cpl=this.cpl;
       pci.setRepeatCount(this.max);
       pci.setCurrentRepeat(this.rep);
       return pci;
   }
   
   private void setCurrentRepeat(int currentRepeat) {
       this.rep=currentRepeat;
   }
   
   private void setRepeatCount(int repeatCount) {
       this.max=repeatCount;
   }
   
   // when the read pointer sits just past a ')', move to the last repeat of that group
   private char currentOrGroupEnd() {
       int lbPos=(cpr>0 && source.charAt(cpr-1)==')') ? source.lastIndexOf('(',cpr-1) : -1;
       if(lbPos>0) {
           try {
               max=Integer.parseInt(source.substring(lbPos+1,cpr-1))-1;
           }
           // if we didn't get an int, we are messed up
           catch(NumberFormatException e) {
               max=0;
           }
           rep=max;
           cpr=lbPos;
       }
       return this.current();
   }
   
   
   // CharacterIterator interface methods
   
   public char first() {
       cpr=this.getBeginIndex()+1;
       cpl=this.getBeginIndex()+1;
       if(source.length()>0) {
           return source.charAt(0);
       }
       return CharacterIterator.DONE;
       
   }
   
   public char last() {
       if(source.isEmpty()) { 
           cpr=0; 
           cpl=0; 
           return CharacterIterator.DONE;
       }
       cpr=this.getEndIndex()+1;
       cpl=this.getEndIndex()+1;
       return this.currentOrGroupEnd();
   }
   
   public char current() {
       if(cpr==0) { // no current character before the start
           throw new IllegalStateException("current called before first or next");
       }
       if(cpr>source.length()) {
           return CharacterIterator.DONE;
       }
       return source.charAt(cpr-1);
   }
   
   public boolean hasNext() {
       return ((PicCharIterator)this.clone()).next()!=CharacterIterator.DONE;
   }
   
   public char peek() {
       char ret=((PicCharIterator)this.clone()).next();
       return ret;
   }
   
   public char next() {
       // this is NOT the same as java.Text version
       if(cpr<source.length()) {
           // cpl logical
           cpl++;
           // is there repetition?
           if(source.charAt(cpr)=='(') {
               //1st time ... setup counter
               if(rep==0) {
                   int rbPos=source.indexOf(')',cpr);
                   String ibStr=source.substring(cpr+1,rbPos);
                   
                   try {
                       max=Integer.parseInt(ibStr)-1;
                   }
                   // if we didn't get an int, we are messed up
                   catch(NumberFormatException e) {
                       max=0;
                   }
               }
               if(rep<max) {
                   rep++;
                   return source.charAt(cpr-1);
               } else {
                   // reset, find ')' and advance cpr past and return current()
                   int rbPos=source.indexOf(')',cpr);
                   cpr=rbPos+2;
                   rep=0;
                   max=0;
                   return this.current();
               }
           }
           cpr++;
           return this.current();
       }
       return CharacterIterator.DONE;
   }
   
   public char previous() {
       if(cpr>0) {
           cpl--;
           if(cpr<source.length() && source.charAt(cpr)=='(') {
               int rbPos=source.indexOf(')',cpr);
               String ibStr=source.substring(cpr+1,rbPos);
               
               try {
                   max=Integer.parseInt(ibStr)-1;
               }
               // if we didn't get an int, we are messed up
               catch(NumberFormatException e) {
                   max=0;
               }
               if (rep>0) {
                   rep--;
                   return source.charAt(cpr-1);
               } else { // reset for next use
                   while(source.charAt(cpr)!='(') { cpr--; }
                   cpr--;
                   rep=0;
                   max=0;
                   return this.currentOrGroupEnd();
               } 
           }
           cpr--;
           return this.currentOrGroupEnd();
       }
       return CharacterIterator.DONE;
   }
   
   public char setIndex(int position) {
       // this is NOT the same as java.Text version
       if((position > getEndIndex()-1) || (position < getBeginIndex())) {
           throw new IllegalArgumentException( "Position must be greater than getBeginIndex() and less" +
                   "than getEndIndex()-1");
       }
       cpr=position+1;
       cpl=position+1;
       return source.charAt(position);
   }
   
   public int getBeginIndex() {
       return 0;
   }
   
   public int getEndIndex() {
       return source.length()-1;
   }
   
   public int getIndex() {
       // this is NOT the same as java.Text version
       return cpl;
   }
   
  
}
